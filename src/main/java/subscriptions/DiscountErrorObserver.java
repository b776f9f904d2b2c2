package subscriptions;

import shop.hyperonline.ui.profile.subscription.BuySubscriptionActivity;

/** Shows the discount code's error message (see DiscountMessage). */
public final class DiscountErrorObserver extends DiscountMessage {
    public DiscountErrorObserver(BuySubscriptionActivity activity) {
        super(activity);
    }
}
