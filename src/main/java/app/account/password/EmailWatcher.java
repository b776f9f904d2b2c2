/*
 * Keeps the sign-up view model's email field in step with an edit text, storing it trimmed after
 * every change; the other two watcher callbacks do nothing.
 */
package app.account.password;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

/**
 * Sign-up email: stores the trimmed text.
 */
public final class EmailWatcher implements TextWatcher {
    public final SignUpViewModel viewModel;

    public EmailWatcher(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.viewModel.email = StringsKt.trim(String.valueOf(editable)).toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
