/*
 * Handles a tap on the buy button. It asks the view model to start a purchase and, if the view
 * model refuses, tells the user to pick a plan first. The click itself keeps no state.
 */
package common;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import databinding.ActivityBuySubscriptionBinding;

import shop.hyperonline.R;
import shop.hyperonline.ui.profile.subscription.BuySubscriptionActivity;

import subscriptions.BuySubscriptionViewModel;

/** The buy button (kind 3): opens the pay sheet for the chosen plan, or asks for a plan first. */
public final class BindingViewModelClickListener implements View.OnClickListener {
    /**
     * These fields are kept so that the click handler can reach the screen, its view model and the
     * activity that shows messages.
     */
    public final ActivityBuySubscriptionBinding binding;
    public final BuySubscriptionViewModel viewModel;
    public final BuySubscriptionActivity activity;

    public BindingViewModelClickListener(ActivityBuySubscriptionBinding binding, BuySubscriptionViewModel viewModel, BuySubscriptionActivity activity, int kind) {
        this.binding = binding;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // buy() returns false when it cannot go ahead, which the message below treats as no plan
        // being chosen. When it returns true, nothing more happens here.
        if (!viewModel.buy()) {
            // Shows a short snackbar with the localized "choose a plan" text.
            activity.showSnackbar(activity.getString(R.string.subscription_choose_plan), Snackbar.LENGTH_SHORT);
        }
    }
}
