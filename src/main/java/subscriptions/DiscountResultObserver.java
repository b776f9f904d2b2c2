package subscriptions;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.model.Coupon;

import common.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import shop.hyperonline.ui.profile.subscription.BuySubscriptionActivity;

/**
 * An accepted discount code: the payable amount drops by the code's payment, the price text shows
 * the new amount, and the code field and its button are locked so the code is applied once.
 */
public final class DiscountResultObserver implements Function1<Object, Object> {
    public final Button discountButton;
    public final TextView priceText;
    public final Ref.IntRef payable;
    public final BuySubscriptionActivity activity;
    public final EditText codeField;
    public final Button payButton;

    public DiscountResultObserver(Button discountButton, TextView priceText, Ref.IntRef payable, BuySubscriptionActivity activity, EditText codeField, Button payButton) {
        this.discountButton = discountButton;
        this.priceText = priceText;
        this.payable = payable;
        this.activity = activity;
        this.codeField = codeField;
        this.payButton = payButton;
    }

    @Override
    public Object invoke(Object result) {
        Coupon coupon = (Coupon) result;
        if (coupon != null) {
            Integer off = kotlin.text.StringsKt.toIntOrNull(coupon.getPayment());
            payable.element = Math.max(0, payable.element - (off != null ? off : 0));
            priceText.setText(ViewUtils.formatPrice(payable.element));
            codeField.setEnabled(false);
            discountButton.setEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
