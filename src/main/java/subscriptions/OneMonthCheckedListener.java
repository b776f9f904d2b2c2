/*
 * Binds the plan row whose checkbox selects plan id 6681. The constructor hands that id to
 * PlanCheckedListener, and item and strip give the base class this row's views to repaint on every
 * check change.
 */
package subscriptions;

import android.view.View;

import databinding.ActivityBuySubscriptionBinding;

import shop.hyperonline.ui.profile.subscription.BuySubscriptionActivity;

/** The plan 6681 row's checkbox (see PlanCheckedListener). */
public final class OneMonthCheckedListener extends PlanCheckedListener {
    public OneMonthCheckedListener(BuySubscriptionActivity activity, ActivityBuySubscriptionBinding binding, BuySubscriptionViewModel viewModel) {
        super(activity, binding, viewModel, "6681");
    }

    @Override
    View item() {
        return binding.oneMountSubscriptionItem;
    }

    @Override
    View strip() {
        return binding.oneMountSubscriptionView2;
    }
}
