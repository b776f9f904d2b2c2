/*
 * Reacts to the cash-on-delivery toggle on the payment screen. When checked, it sets the view
 * model's paymentMethod to 2, relabels the submit button with the register-order text and puts a
 * done mark at the button's left; when unchecked, it keeps only the cash icon on the right.
 */
package app.checkout;

import android.widget.CompoundButton;

import app.ui.binding.PaymentBinding;

import shop.hyperonline.R;
import shop.hyperonline.ui.cart.checkout.PaymentActivity;

public final class CashOnDeliveryListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentActivity activity;
    public final PaymentBinding binding;

    public CashOnDeliveryListener(PaymentActivity paymentActivity, PaymentBinding paymentBinding) {
        this.activity = paymentActivity;
        this.binding = paymentBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton pspMenuItem, boolean isChecked) {
        PaymentActivity paymentActivity = this.activity;
        PaymentBinding paymentBinding = this.binding;
        if (isChecked) {
            paymentActivity.getViewModel().paymentMethod = 2;
            paymentBinding.submitButton.setText(paymentActivity.getString(R.string.register_order));
            pspMenuItem.setCompoundDrawablesWithIntrinsicBounds(z0.a_2.b_2.b(paymentActivity, R.drawable.ic_done_squre), null, z0.a_2.b_2.b(paymentActivity, R.drawable.ic_cash_on_delivery), null);
            // The early return stops the unchecked drawable reset below from overwriting the two
            // drawables just set.
            return;
        }
        pspMenuItem.setCompoundDrawablesWithIntrinsicBounds(null, null, z0.a_2.b_2.b(paymentActivity, R.drawable.ic_cash_on_delivery), null);
    }
}
