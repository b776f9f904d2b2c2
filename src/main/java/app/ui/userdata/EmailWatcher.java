/*
 * After every edit, replaces UserDataViewModel.email with the field's whole text, trimmed at both
 * ends. The other two TextWatcher callbacks do nothing.
 */
package app.ui.userdata;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

public final class EmailWatcher implements TextWatcher {
    public final UserDataViewModel viewModel;

    public EmailWatcher(UserDataViewModel userDataViewModel) {
        this.viewModel = userDataViewModel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into "null".
        this.viewModel.email = StringsKt.trim(String.valueOf(editable)).toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
