package subscriptions;

import shop.hyperonline.ui.profile.subscription.BuySubscriptionActivity;

/** Shows the discount code's success message (see DiscountMessage). */
public final class DiscountSuccessObserver extends DiscountMessage {
    public DiscountSuccessObserver(BuySubscriptionActivity activity) {
        super(activity);
    }
}
