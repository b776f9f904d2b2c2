/*
 * Updates the status line from each SubscriptionStatus. An active subscription gets a fixed
 * message with the remaining day count inserted, shown in green. Otherwise a fixed inactive
 * message is shown in red_A_700.
 */
package shop.hyperonline.ui.profile.subscription;

import content.ResourceCompat;

import databinding.ActivityBuySubscriptionBinding;

import functions.Function1;

import jvm.Lambda;

import models.SubscriptionStatus;

import shop.hyperonline.R;

import stdlib.Unit;

public final class SubscriptionStatusUpdater extends Lambda implements Function1 {
    public final ActivityBuySubscriptionBinding binding;
    public final BuySubscriptionActivity activity;

    public SubscriptionStatusUpdater(ActivityBuySubscriptionBinding binding, BuySubscriptionActivity activity) {
        super(1);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null status throws NullPointerException at getActivity.
        SubscriptionStatus status = (SubscriptionStatus) obj;
        boolean isActive = status.getActivity();
        ActivityBuySubscriptionBinding viewBinding = this.binding;
        if (isActive) {
            // The day count is concatenated between two fixed literals exactly as
            // getDayActivityRemaining returns it.
            viewBinding.subInfoTv.setText(" \u0634\u0645\u0627 \u062f\u0627\u0631\u0627\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0641\u0639\u0627\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f \u0648 \u0627\u0632 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627" + status.getDayActivityRemaining() + " \u0631\u0648\u0632 \u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647 \u0627\u0633\u062a  ");
            // The colour is resolved from resources through the activity context on every update.
            viewBinding.subInfoTv.setTextColor(ResourceCompat.getColor(this.activity, R.color.green));
        } else {
            viewBinding.subInfoTv.setText("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0634\u0645\u0627 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0641\u0639\u0627\u0644\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f");
            // Both branches set text and colour together, so switching between states never leaves
            // a mismatched pair.
            viewBinding.subInfoTv.setTextColor(ResourceCompat.getColor(this.activity, R.color.red_A_700));
        }
        return Unit.INSTANCE;
    }
}
