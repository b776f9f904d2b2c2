/*
 * Click listener holding an Activity and a Dialog; onClick ignores the tapped view and only
 * dismisses that dialog, so the activity stays open.
 */
package shared;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** The pay sheet's cancel button (kind 5): closes the sheet. */
public final class ActivityDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ActivityDialogClickListener(int kind, Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
