/*
 * Binds the plan row whose checkbox selects plan id 6684. The constructor hands that id to
 * PlanCheckedListener, and item and strip give this row's views for the base class to repaint on
 * each change.
 */
package subscriptions;

import android.view.View;

import databinding.ActivityBuySubscriptionBinding;

import shop.hyperonline.ui.profile.subscription.BuySubscriptionActivity;

/** The plan 6684 row's checkbox (see PlanCheckedListener). */
public final class OneYearCheckedListener extends PlanCheckedListener {
    public OneYearCheckedListener(BuySubscriptionActivity activity, ActivityBuySubscriptionBinding binding, BuySubscriptionViewModel viewModel) {
        super(activity, binding, viewModel, "6684");
    }

    @Override
    View item() {
        return binding.oneYearSubscriptionItem;
    }

    @Override
    View strip() {
        return binding.oneYearSubscriptionView2;
    }
}
