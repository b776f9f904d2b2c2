/*
 * Writes an edited field's text into the SignUpViewModel's title after each change, passing it
 * through StringSplitter.trim first. The other two TextWatcher callbacks do nothing.
 */
package app.account.password;

import android.text.Editable;
import android.text.TextWatcher;

import app.text.StringSplitter;

public final class NewPasswordWatcher implements TextWatcher {
    public final SignUpViewModel viewModel;

    public NewPasswordWatcher(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, including setText calls, so title always follows the field.
        // String.valueOf turns a null Editable into "null".
        this.viewModel.title = StringSplitter.trim(String.valueOf(editable)).toString();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
