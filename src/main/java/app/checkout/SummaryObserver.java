/*
 * Renders checkout LiveData on CheckOutActivity, chosen by kind. Kind 0 takes a CartSummary and
 * fills the price table, formatting each amount with KoinResolver.formatPrice and hiding rows
 * whose amount is zero. Any other kind takes an Integer code state and switches the action button
 * between register and delete, as MessageButtonObserver does but with different click listeners.
 */
package app.checkout;

import android.widget.Button;

import androidx.emoji2.text.KoinResolver;
import androidx.lifecycle.Observer;
import app.cart.NavigationClickListener;
import app.model.CartSummary;
import app.ui.binding.CheckOutBinding;
import kotlin.jvm.internal.Intrinsics;
import shop.hyperonline.R;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;

public final class SummaryObserver implements Observer {
    public final int kind;
    public final CheckOutActivity activity;

    public SummaryObserver(CheckOutActivity checkOutActivity, int kind) {
        this.kind = kind;
        this.activity = checkOutActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CheckOutActivity checkOutActivity = this.activity;
                CartSummary cartSummary = (CartSummary) value;
                int marker = CheckOutActivity.initMarker;
                Intrinsics.checkNotNullParameter(checkOutActivity, "this$0");
                CheckOutBinding checkoutBinding = checkOutActivity.getBinding();
                // Total and payable prices are always written, with no zero check.
                checkoutBinding.totalPriceView.setText(KoinResolver.formatPrice(Integer.valueOf(cartSummary.getTotalPrice()), 0.0f, 2));
                checkoutBinding.payablePriceView.setText(KoinResolver.formatPrice(Integer.valueOf(cartSummary.getPayable_price()), 0.0f, 2));
                // A zero shipping cost shows the localized "free" string instead of a formatted 0.
                if (cartSummary.getShipping_cost() == 0) {
                    checkoutBinding.shippingCostView.setText(checkOutActivity.getString(R.string.free));
                } else {
                    checkoutBinding.shippingCostView.setText(KoinResolver.formatPrice(Integer.valueOf(cartSummary.getShipping_cost()), 0.0f, 2));
                }
                // The discount text is set even when its row is then hidden; a discount of 0 is
                // still formatted, but its row becomes GONE (8).
                checkoutBinding.discountView.setText(KoinResolver.formatPrice(Integer.valueOf(cartSummary.getDiscount()), 0.0f, 2));
                if (cartSummary.getDiscount() == 0) {
                    checkoutBinding.discountRow.setVisibility(8);
                } else {
                    checkoutBinding.discountRow.setVisibility(0);
                }
                // The coupon and discount code get new text only when nonzero. When zero, the row
                // is hidden and keeps whatever text it had before.
                if (cartSummary.getCoupon() == 0) {
                    checkoutBinding.couponRow.setVisibility(8);
                } else {
                    checkoutBinding.couponRow.setVisibility(0);
                    checkoutBinding.couponView.setText(KoinResolver.formatPrice(Integer.valueOf(cartSummary.getCoupon()), 0.0f, 2));
                }
                if (cartSummary.getDiscountCode() == 0) {
                    checkoutBinding.discountCodeRow.setVisibility(8);
                } else {
                    checkoutBinding.discountCodeRow.setVisibility(0);
                    checkoutBinding.discountCodeView.setText(KoinResolver.formatPrice(Integer.valueOf(cartSummary.getDiscountCode()), 0.0f, 2));
                }
                break;
            }
            default: {
                CheckOutActivity checkOutActivity = this.activity;
                Integer codeState = (Integer) value;
                int marker = CheckOutActivity.initMarker;
                Intrinsics.checkNotNullParameter(checkOutActivity, "this$0");
                Button button = checkOutActivity.getBinding().actionButton;
                // A non-null 0 clears the code input and binds DiscountClickListener kind 1. Any
                // other value, null included, shows the delete label and binds
                // NavigationClickListener kind 1.
                if (codeState != null && codeState == 0) {
                    button.setText(checkOutActivity.getString(R.string.register));
                    checkOutActivity.getBinding().codeInput.setText("");
                    button.setOnClickListener(new DiscountClickListener(checkOutActivity, 1));
                    break;
                }
                button.setText(checkOutActivity.getString(R.string.delete));
                button.setOnClickListener(new NavigationClickListener(checkOutActivity, 1));
                break;
            }
        }
    }
}
