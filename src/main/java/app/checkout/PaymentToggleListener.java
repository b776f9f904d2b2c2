/*
 * Handles two kinds of toggle by type. Type 0 casts the target to PaymentActivity and sets gateway
 * to 2 on check, and any other type casts it to LoginButtonBinding and shows the submit button
 * only while checked.
 */
package app.checkout;

import android.widget.CompoundButton;

import app.ui.binding.LoginButtonBinding;

import shop.hyperonline.ui.cart.checkout.PaymentActivity;

public final class PaymentToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public PaymentToggleListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0: {
                PaymentActivity activity = (PaymentActivity) this.target;
                if (isChecked) {
                    activity.getViewModel().gateway = 2;
                }
                return;
            }
            default: {
                LoginButtonBinding binding = (LoginButtonBinding) this.target;
                // 0 is View.VISIBLE and 8 is View.GONE, so unchecking also removes the button from
                // the layout.
                binding.submitButton.setVisibility(isChecked ? 0 : 8);
                return;
            }
        }
    }
}
