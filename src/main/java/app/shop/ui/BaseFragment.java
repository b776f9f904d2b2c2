/*
 * Base fragment that implements MessageHost on top of the fragment's own view and context. It
 * registers itself with the default EventBus in onCreate and unregisters in onDestroy, so between
 * those calls any AppException posted on the bus, such as those ErrorObserver posts, reaches
 * showError on the main thread. Plain toasts use the fragment context and plain snackbars use the
 * root view as a CoordinatorLayout. The error snackbar, error notification and showError go
 * through MessageHost.MessageHostDefaults.
 */
package app.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import k4.Intrinsics;

public abstract class BaseFragment extends Fragment implements MessageHost {
    /**
     * The fragment is handed to EventBus before super.onCreate runs, not after.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus refuses to register a class that has no @Subscribe method, and showError below
        // supplies one.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Nothing is shown while getContext() returns null.
     */
    public void showToast(String message, int duration) {
        Intrinsics.k(message, "message");
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, (CharSequence) message, duration).show();
        }
    }

    /**
     * The view must be a CoordinatorLayout or null. Any other view type makes this cast throw.
     */
    public void showSnackbar(String message, int duration) {
        Intrinsics.k(message, "message");
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) getView();
        if (coordinatorLayout != null) {
            Snackbar.make(coordinatorLayout, (CharSequence) message, duration).show();
        }
    }

    public void showErrorSnackBar(String message, int duration) {
        MessageHost.MessageHostDefaults.showErrorSnackBarImpl(this, message, duration);
    }

    public void showErrorNotification(Activity activity, String title, String message, int durationMillis) {
        MessageHost.MessageHostDefaults.showErrorNotificationImpl(this, activity, title, message);
    }

    public CoordinatorLayout getSnackbarContainer() {
        // MessageHostDefaults puts the custom snackbars, the loading overlay and the empty state
        // in this container, so a null view makes all of them show nothing.
        return (CoordinatorLayout) getView();
    }

    public Context getViewContext() {
        return getContext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showError(AppException exception) {
        MessageHost.MessageHostDefaults.showError(this, exception);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
