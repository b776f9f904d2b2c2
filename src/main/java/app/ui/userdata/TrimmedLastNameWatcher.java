/*
 * After every edit, copies the last-name field into UserDataViewModel.lastName and removes any
 * error shown on lastNameLayout. beforeTextChanged and onTextChanged are left empty.
 */
package app.ui.userdata;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ProfileBinding;

import kotlin.text.StringsKt;

public final class TrimmedLastNameWatcher implements TextWatcher {
    public final ProfileBinding binding;
    public final UserDataViewModel viewModel;

    public TrimmedLastNameWatcher(ProfileBinding profileBinding, UserDataViewModel userDataViewModel) {
        this.binding = profileBinding;
        this.viewModel = userDataViewModel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.binding.lastNameLayout;
        // An error on lastNameLayout is cleared on the next edit.
        if (textInputLayout.isErrorEnabled()) {
            textInputLayout.setError(null);
        }
        // Only the ends are trimmed, so "  ab c " is stored as "ab c". Inner spaces stay, unlike
        // in the address watcher, which collapses them.
        this.viewModel.lastName = StringsKt.trim(String.valueOf(editable)).toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
