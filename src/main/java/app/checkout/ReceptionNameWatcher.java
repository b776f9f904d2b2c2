package app.checkout;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

import shop.hyperonline.R;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;

/**
 * Keeps receptionName in the view model equal to the reception name field and marks short input with
 * the error background.
 */
public final class ReceptionNameWatcher implements TextWatcher {
    public final CheckOutActivity activity;

    public ReceptionNameWatcher(CheckOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int c, int a) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CheckOutActivity checkOutActivity = this.activity;
        CheckOutViewModel2 viewModel = checkOutActivity.getViewModel();
        // A null Editable is stored as the text "null".
        String text = String.valueOf(editable);
        Objects.requireNonNull(viewModel);
        viewModel.receptionName = text;
        Integer num;
        if (editable == null) {
            num = null;
        } else {
            num = Integer.valueOf(editable.length());
        }
        // A null Editable fails here, after receptionName has been written. Length 3 ("Ali") gets the
        // error background; length 4 gets the normal one.
        Objects.requireNonNull(num);
        // Names longer than three characters get the normal background, shorter ones the error one.
        checkOutActivity.getBinding().receptionNameEt.setBackground(z0.a_2.b_2.b(this.activity, num.intValue() > 3 ? R.drawable.bg_edit_text : R.drawable.bg_error_edit_text));
    }
}
