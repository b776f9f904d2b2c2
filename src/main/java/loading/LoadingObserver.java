package loading;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.model.MessageResponse;
import app.shop.ui.BaseActivity;
import app.shop.ui.SingleUse;

import com.google.android.material.snackbar.Snackbar;
import com.royrodriguez.transitionbutton.TransitionButton;

import shop.hyperonline.R;

/**
 * The save result of UserDataActivity (kind 14, observing userInfoResult): ResCode "0" stops the
 * save button, shows the message and closes the screen; any other code shakes the button and shows
 * the message as an error.
 */
public final class LoadingObserver implements Observer<Object> {
    public final BaseActivity activity;
    public final int kind;

    public LoadingObserver(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        MessageResponse response = (MessageResponse) ((SingleUse<?>) value).take();
        if (response == null) {
            return;
        }
        TransitionButton button = activity.findViewById(R.id.edit_user_btn);
        if ("0".equals(response.getResCode())) {
            button.stopAnimation(TransitionButton.StopAnimationStyle.EXPAND, null);
            activity.showToast(response.getMessage(), Toast.LENGTH_LONG);
            activity.finish();
            return;
        }
        button.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null);
        activity.showErrorSnackBar(response.getMessage(), Snackbar.LENGTH_LONG);
    }
}
