/*
 * Copies an edited field into the SignUpViewModel's password after each change, passing the text
 * through StringSplitter.trim. The other TextWatcher callbacks are empty.
 */
package app.account.password;

import android.text.Editable;
import android.text.TextWatcher;

import app.text.StringSplitter;

public final class PasswordTextWatcher implements TextWatcher {
    public final SignUpViewModel viewModel;

    public PasswordTextWatcher(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Fires after user edits and setText alike, so text restored into the field is stored
        // again in its processed form.
        this.viewModel.password = StringSplitter.trim(String.valueOf(editable)).toString();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
