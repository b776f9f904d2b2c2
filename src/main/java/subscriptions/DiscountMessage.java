package subscriptions;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import shop.hyperonline.ui.profile.subscription.BuySubscriptionActivity;

/** Shows a discount-code message from the server as a toast (it shows over the pay sheet). */
abstract class DiscountMessage implements Function1<Object, Object> {
    public final BuySubscriptionActivity activity;

    DiscountMessage(BuySubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object message) {
        if (message != null) Toast.makeText(activity, message.toString(), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
