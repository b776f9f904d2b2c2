/*
 * Sets the payment view model's gateway to 1 when its button becomes checked; unchecking leaves
 * gateway as it is, so the last gateway button checked decides the value.
 */
package app.checkout;

import android.widget.CompoundButton;

import shop.hyperonline.ui.cart.checkout.PaymentActivity;

public final class PaymentSelectListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentActivity activity;

    public PaymentSelectListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton menuItem, boolean isChecked) {
        PaymentActivity paymentActivity = this.activity;
        if (isChecked) {
            paymentActivity.getViewModel().gateway = 1;
        }
    }
}
