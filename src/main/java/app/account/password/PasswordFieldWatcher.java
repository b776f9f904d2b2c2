/*
 * Keeps the SignUpViewModel's cityTitle in step with an edited field, storing the text after
 * StringSplitter.trim. beforeTextChanged and onTextChanged are left empty.
 */
package app.account.password;

import android.text.Editable;
import android.text.TextWatcher;

import app.text.StringSplitter;

public final class PasswordFieldWatcher implements TextWatcher {
    public final SignUpViewModel viewModel;

    public PasswordFieldWatcher(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Fires after each change, programmatic setText included, so cityTitle always reflects the
        // latest content of the field.
        this.viewModel.cityTitle = StringSplitter.trim(String.valueOf(editable)).toString();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
