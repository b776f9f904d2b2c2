/*
 * Supplies two shared dialog cancel listeners, CHECKOUT_CANCEL (kind 0) and DEFAULT_CANCEL (kind
 * 1). On cancel, either one only reads a static field: CheckOutActivity's for kind 0 and
 * CheckoutFragment's for any other kind.
 */
package app.checkout;

import android.content.DialogInterface;

import app.account.password.CheckoutFragment;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public static final CancelListener CHECKOUT_CANCEL = new CancelListener(0);
    public static final CancelListener DEFAULT_CANCEL = new CancelListener(1);

    public CancelListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                int i = CheckOutActivity.initMarker;
                break;
            default:
                int i2 = CheckoutFragment.initMarker;
                break;
        }
    }
}
