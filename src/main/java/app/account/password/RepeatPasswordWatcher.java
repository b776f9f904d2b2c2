/*
 * Writes an edited field's text into the SignUpViewModel's note after each change, using
 * StringSplitter.trim on it first. beforeTextChanged and onTextChanged do nothing.
 */
package app.account.password;

import android.text.Editable;
import android.text.TextWatcher;

import app.text.StringSplitter;

public final class RepeatPasswordWatcher implements TextWatcher {
    public final SignUpViewModel viewModel;

    public RepeatPasswordWatcher(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Called after every change, including setText, so note always holds the processed form of
        // the field's current text.
        this.viewModel.note = StringSplitter.trim(String.valueOf(editable)).toString();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
