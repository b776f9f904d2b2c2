package actions;

import android.app.Activity;
import android.view.View;

/** The subscription screen's back button (kind 14): closes the screen. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;

    public ActivityClickListener(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
