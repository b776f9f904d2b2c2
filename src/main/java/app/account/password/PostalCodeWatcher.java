/*
 * Mirrors the sign-up postal-code field into the view model. After every edit the field's whole
 * current text is trimmed and stored in postalCode, so the view model always holds the latest
 * value.
 */
package app.account.password;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

/**
 * Sign-up postal code: stores the trimmed text.
 */
public final class PostalCodeWatcher implements TextWatcher {
    public final SignUpViewModel viewModel;

    public PostalCodeWatcher(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit replaces the stored value with the full trimmed text. For example, "  12345 "
        // is stored as "12345".
        this.viewModel.postalCode = StringsKt.trim(String.valueOf(editable)).toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
