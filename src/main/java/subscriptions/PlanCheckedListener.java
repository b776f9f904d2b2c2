package subscriptions;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import databinding.ActivityBuySubscriptionBinding;

import shop.hyperonline.ui.profile.subscription.BuySubscriptionActivity;

/**
 * A plan row's checkbox: checking it unchecks the other rows, paints the row green and selects the
 * plan; unchecking it paints the row plain and, if it was the selected plan, clears the selection.
 */
public abstract class PlanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BuySubscriptionActivity activity;
    public final ActivityBuySubscriptionBinding binding;
    public final BuySubscriptionViewModel viewModel;
    private final String planId;

    PlanCheckedListener(BuySubscriptionActivity activity, ActivityBuySubscriptionBinding binding, BuySubscriptionViewModel viewModel, String planId) {
        this.activity = activity;
        this.binding = binding;
        this.viewModel = viewModel;
        this.planId = planId;
    }

    /** This row's views: the item, its checkbox strip (view2) and the checkbox. */
    abstract View item();

    abstract View strip();

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.updateItemBackgrounds(checked, item(), strip());
        if (checked) {
            viewModel.selectedPlanId = planId;
            for (CheckBox other : new CheckBox[]{binding.oneMountSubscriptionCb, binding.threeMountSubscriptionCb,
                    binding.sixMountSubscriptionCb, binding.oneYearSubscriptionCb}) {
                if (other != button) other.setChecked(false);
            }
        } else if (planId.equals(viewModel.selectedPlanId)) {
            viewModel.selectedPlanId = null;
        }
    }
}
