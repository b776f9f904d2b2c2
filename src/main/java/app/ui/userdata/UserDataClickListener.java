/*
 * One click handler that serves two actions of UserDataActivity, chosen by the mode fixed at
 * construction.
 */
package app.ui.userdata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import shop.hyperonline.ui.profile.auth.AuthActivity;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

public final class UserDataClickListener implements View.OnClickListener {
    public final UserDataActivity activity;
    public final int mode;

    public UserDataClickListener(UserDataActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 closes the activity, which returns the user to the screen beneath it.
            case 0:
                Activity activity = this.activity;
                int activityInit = UserDataActivity.L;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            // Every other mode starts AuthActivity without finishing this one, so back navigation
            // comes here again.
            default:
                Activity activity2 = this.activity;
                int activityInit2 = UserDataActivity.L;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.startActivity(new Intent(activity2, AuthActivity.class));
                break;
        }
    }
}
