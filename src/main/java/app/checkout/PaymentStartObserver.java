/*
 * Reacts to CheckOutActivity LiveData in one of two ways, chosen by kind. Kind 0 treats any
 * SingleUse event as the signal to open PaymentActivity with the current price and profile data
 * and then close the checkout screen. Other kinds take a Boolean and swap the action button for a
 * loading view.
 */
package app.checkout;

import android.content.Intent;

import androidx.lifecycle.Observer;
import app.shop.ui.SingleUse;
import app.ui.binding.CheckOutBinding;
import kotlin.jvm.internal.Intrinsics;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;
import shop.hyperonline.ui.cart.checkout.PaymentActivity;

public final class PaymentStartObserver implements Observer {
    public final int kind;
    public final CheckOutActivity activity;

    public PaymentStartObserver(CheckOutActivity checkOutActivity, int kind) {
        this.kind = kind;
        this.activity = checkOutActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CheckOutActivity checkOutActivity = this.activity;
                // The event's content is never read; its arrival alone triggers navigation.
                SingleUse singleUse = (SingleUse) value;
                int marker = CheckOutActivity.initMarker;
                Intrinsics.checkNotNullParameter(checkOutActivity, "this$0");
                Intent intent = new Intent(checkOutActivity, PaymentActivity.class);
                // These extra keys match the ones CheckOutViewModel reads from its Bundle. "data3"
                // is added only when profile data exists.
                intent.putExtra("data", checkOutActivity.getPaymentModel().priceData.getValue());
                if (checkOutActivity.getPaymentModel().profileData.getValue() != null) {
                    intent.putExtra("data3", checkOutActivity.getPaymentModel().profileData.getValue());
                }
                checkOutActivity.startActivity(intent);
                // finish() after startActivity removes the checkout screen, so leaving the payment
                // screen does not return here.
                checkOutActivity.finish();
                break;
            }
            default: {
                CheckOutActivity checkOutActivity = this.activity;
                Boolean loading = (Boolean) value;
                int marker = CheckOutActivity.initMarker;
                Intrinsics.checkNotNullParameter(checkOutActivity, "this$0");
                CheckOutBinding checkoutBinding = checkOutActivity.getBinding();
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                if (loading.booleanValue()) {
                    // 4 is INVISIBLE, which keeps the button's layout space while the loading view
                    // (0, VISIBLE) takes its place. When loading ends, the loading view becomes
                    // GONE (8).
                    checkoutBinding.actionButton.setVisibility(4);
                    checkoutBinding.loadingView.setVisibility(0);
                    break;
                }
                checkoutBinding.actionButton.setVisibility(0);
                checkoutBinding.loadingView.setVisibility(8);
                break;
            }
        }
    }
}
