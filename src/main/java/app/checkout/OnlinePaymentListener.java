/*
 * Reacts to the online-payment toggle. When checked, it sets paymentMethod to 1, relabels the
 * submit button with the pay text and adds a done mark at the left; when unchecked, it keeps only
 * the online-payment icon on the right. In both cases the details layout is hidden.
 */
package app.checkout;

import android.widget.CompoundButton;

import app.ui.binding.PaymentBinding;

import shop.hyperonline.R;
import shop.hyperonline.ui.cart.checkout.PaymentActivity;

public final class OnlinePaymentListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentActivity activity;
    public final PaymentBinding binding;

    public OnlinePaymentListener(PaymentActivity paymentActivity, PaymentBinding paymentBinding) {
        this.activity = paymentActivity;
        this.binding = paymentBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton pspMenuItem, boolean isChecked) {
        PaymentActivity paymentActivity = this.activity;
        PaymentBinding paymentBinding = this.binding;
        if (isChecked) {
            paymentActivity.getViewModel().paymentMethod = 1;
            paymentBinding.submitButton.setText(paymentActivity.getString(R.string.pay));
            pspMenuItem.setCompoundDrawablesWithIntrinsicBounds(z0.a_2.b_2.b(paymentActivity, R.drawable.ic_done_squre), null, z0.a_2.b_2.b(paymentActivity, R.drawable.online_payment), null);
        } else {
            pspMenuItem.setCompoundDrawablesWithIntrinsicBounds(null, null, z0.a_2.b_2.b(paymentActivity, R.drawable.online_payment), null);
        }
        // 8 is View.GONE, and this line runs on check and uncheck alike, since the checked branch
        // has no early return.
        this.activity.getBinding().detailsLayout.setVisibility(8);
    }
}
