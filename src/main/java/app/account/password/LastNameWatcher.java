/*
 * Mirrors the sign-up last-name field into the view model after each edit. It first hides any
 * error shown on the field, so a validation message disappears as soon as the text changes.
 */
package app.account.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.SignupBinding;

import kotlin.text.StringsKt;

/**
 * Sign-up last name: stores the trimmed text and clears the field's error.
 */
public final class LastNameWatcher implements TextWatcher {
    public final SignupBinding binding;
    public final SignUpViewModel viewModel;

    public LastNameWatcher(SignupBinding signupBinding, SignUpViewModel signUpViewModel) {
        this.binding = signupBinding;
        this.viewModel = signUpViewModel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.binding.lastNameEtl;
        if (textInputLayout.isErrorEnabled()) {
            textInputLayout.setError(null);
        }
        // Unlike the address, inner whitespace is not collapsed: " Van  Dyke " is stored as "Van
        // Dyke", keeping both inner spaces.
        this.viewModel.lastName = StringsKt.trim(String.valueOf(editable)).toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
