/*
 * Binds the plan row whose checkbox selects plan id 6682. The constructor hands that id to
 * PlanCheckedListener, and item and strip give the base class this row's views to repaint on every
 * check change.
 */
package subscriptions;

import android.view.View;

import databinding.ActivityBuySubscriptionBinding;

import shop.hyperonline.ui.profile.subscription.BuySubscriptionActivity;

/** The plan 6682 row's checkbox (see PlanCheckedListener). */
public final class ThreeMonthCheckedListener extends PlanCheckedListener {
    public ThreeMonthCheckedListener(BuySubscriptionActivity activity, ActivityBuySubscriptionBinding binding, BuySubscriptionViewModel viewModel) {
        super(activity, binding, viewModel, "6682");
    }

    @Override
    View item() {
        return binding.threeMountSubscriptionItem;
    }

    @Override
    View strip() {
        return binding.threeMountSubscriptionView2;
    }
}
