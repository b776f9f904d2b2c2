/*
 * Copies checkout's discount field into the checkout view model's couponCode LiveData after each
 * edit. Only afterTextChanged does work; the other two callbacks are empty.
 */
package app.checkout;

import android.text.Editable;
import android.text.TextWatcher;

import shop.hyperonline.ui.cart.checkout.CheckOutActivity;

/**
 * Keeps checkout's typed discount code in the view model's couponCode.
 */
public final class DiscountCodeWatcher implements TextWatcher {
    public final CheckOutActivity activity;

    public DiscountCodeWatcher(CheckOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Unlike the sign-up watchers, this stores the text untrimmed. Using setValue means
        // observers of couponCode are notified during the text-change callback itself.
        activity.getViewModel().getCouponCode().setValue(String.valueOf(editable));
    }
}
