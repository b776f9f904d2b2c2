/*
 * After every edit, copies the address field into UserDataViewModel.address, clearing any error on
 * addressLayout first. beforeTextChanged and onTextChanged do nothing.
 */
package app.ui.userdata;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ProfileBinding;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class WhitespaceCollapsingWatcher implements TextWatcher {
    public final ProfileBinding binding;
    public final UserDataViewModel viewModel;

    public WhitespaceCollapsingWatcher(ProfileBinding profileBinding, UserDataViewModel userDataViewModel) {
        this.binding = profileBinding;
        this.viewModel = userDataViewModel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.binding.addressLayout;
        // An error on addressLayout is cleared on the next edit.
        if (textInputLayout.isErrorEnabled()) {
            textInputLayout.setError(null);
        }
        // Each run of whitespace, tabs and newlines included, becomes one space before trimming,
        // so "  12\n  Main   St " is stored as "12 Main St".
        this.viewModel.address = StringsKt.trim(Pattern.compile("\\s+").matcher(String.valueOf(editable)).replaceAll(" ")).toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
