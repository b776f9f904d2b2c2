/*
 * Keeps the sign-up view model's address in step with the address field. After every edit it hides
 * any error shown on the field, then stores a normalized copy of the text, so the view model never
 * holds the raw input.
 */
package app.account.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.SignupBinding;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * Sign-up address: collapses whitespace runs to one space, trims, and clears the field's error.
 */
public final class AddressWatcher implements TextWatcher {
    public final SignupBinding binding;
    public final SignUpViewModel viewModel;

    public AddressWatcher(SignupBinding signupBinding, SignUpViewModel signUpViewModel) {
        this.binding = signupBinding;
        this.viewModel = signUpViewModel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.binding.addressEtl;
        if (textInputLayout.isErrorEnabled()) {
            textInputLayout.setError(null);
        }
        // Runs of any whitespace, tabs and line breaks included, become one space before trim
        // drops the ends. For example, two spaces, "12", a tab, "Main", a line break, "St" and a
        // trailing space are stored as "12 Main St".
        this.viewModel.address = StringsKt.trim(Pattern.compile("\\s+").matcher(String.valueOf(editable)).replaceAll(" ")).toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
