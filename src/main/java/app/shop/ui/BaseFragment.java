package app.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.ThreadMode;

import hd.EventBus;
import hd.Subscribe;
import k4.Intrinsics;

/**
 * Fragment base that sends AppException events to a snackbar through the MessageHost defaults.
 * Toasts and snackbars are silently skipped when there is nowhere to show them.
 */
public abstract class BaseFragment extends Fragment implements MessageHost {
    /**
     * The fragment is handed to EventBus before super.X runs, not after.
     */
    public void X(Bundle savedInstanceState) {
        EventBus.b().l(this);
        super.X(savedInstanceState);
    }

    /**
     * Nothing is shown while y() returns null.
     */
    public void showToast(String message, int duration) {
        Intrinsics.k(message, "message");
        Context context = y();
        if (context != null) {
            Toast.makeText(context, (CharSequence) message, duration).show();
        }
    }

    /**
     * V must hold a CoordinatorLayout or null. Any other view type makes this cast throw.
     */
    public void showSnackbar(String message, int duration) {
        Intrinsics.k(message, "message");
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.V;
        if (coordinatorLayout != null) {
            Snackbar.j(coordinatorLayout, (CharSequence) message, duration).l();
        }
    }

    public void showErrorSnackBar(String message, int duration) {
        MessageHost.MessageHostDefaults.showErrorSnackBarImpl(this, message, duration);
    }

    public void showErrorNotification(Activity activity, String title, String message, int durationMillis) {
        MessageHost.MessageHostDefaults.showErrorNotificationImpl(this, activity, title, message);
    }

    public CoordinatorLayout getSnackbarContainer() {
        return (CoordinatorLayout) this.V;
    }

    public Context getViewContext() {
        return y();
    }

    /**
     * Delivered on the main thread, which the snackbar's view work needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showError(AppException exception) {
        MessageHost.MessageHostDefaults.showError(this, exception);
    }

    @Override
    public void Z() {
        EventBus.b().n(this);
        this.T = true;
    }
}
