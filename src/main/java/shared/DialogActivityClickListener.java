package shared;

import android.app.Dialog;
import android.view.View;

import shop.hyperonline.ui.profile.subscription.BuySubscriptionActivity;

/** The pay sheet's pay button (kind 5): closes the sheet and asks the server for the payment link. */
public final class DialogActivityClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final BuySubscriptionActivity activity;

    public DialogActivityClickListener(int kind, Dialog dialog, BuySubscriptionActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.getViewModel().pay(activity);
    }
}
