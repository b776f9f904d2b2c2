/*
 * Closes part of the checkout screen: type 0 dismisses the activity's dialog, and any other type
 * finishes the activity.
 */
package app.checkout;

import android.view.View;

import shop.hyperonline.ui.cart.checkout.CheckOutActivity;

public final class CheckOutCloseListener implements View.OnClickListener {
    public final int type;
    public final CheckOutActivity activity;

    public CheckOutCloseListener(CheckOutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.activity.getDialog().dismiss();
                return;
            // Every type other than 0 lands here, so any new type value finishes the whole
            // activity.
            default:
                this.activity.finish();
                return;
        }
    }
}
