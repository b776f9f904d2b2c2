/*
 * Base activity that lets subclasses show toasts and snackbars and that receives AppException
 * events from the default EventBus. It registers with the bus in onCreate and unregisters in
 * onDestroy, so showError only gets posts between those two calls, delivered on the main thread.
 * The error methods hand their work to MessageHost.MessageHostDefaults. Snackbars need a
 * CoordinatorLayout at the content root or directly under it.
 */
package app.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import k4.c_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements MessageHost {
    @Override // app.shop.ui.MessageHost
    public void showToast(String str, int i) {
        c_2.k(str, "message");
        Toast.makeText(this, str, i).show();
    }

    @Override // app.shop.ui.MessageHost
    public void showSnackbar(String str, int i) {
        c_2.k(str, "message");
        CoordinatorLayout snackbarContainer = getSnackbarContainer();
        if (snackbarContainer != null) {
            Snackbar.make(snackbarContainer, str, i).show();
        }
    }

    @Override // app.shop.ui.MessageHost
    public CoordinatorLayout getSnackbarContainer() {
        // The content root itself is checked first, then each of its children. The first
        // CoordinatorLayout found is used.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        if (viewGroup instanceof CoordinatorLayout) {
            return (CoordinatorLayout) viewGroup;
        }
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View next = viewGroup.getChildAt(i);
                if (next instanceof CoordinatorLayout) {
                    return (CoordinatorLayout) next;
                }
            }
        }
        // Only the content root and its direct children are searched, so a CoordinatorLayout
        // nested deeper is not found. This exception then propagates out of showSnackbar.
        throw new IllegalStateException("RootView must be instance of CoordinatorLayout");
    }

    @Override // app.shop.ui.MessageHost
    public void showErrorSnackBar(String str, int i) {
        MessageHost.MessageHostDefaults.showErrorSnackBarImpl(this, str, i);
    }

    @Override // app.shop.ui.MessageHost
    public Context getViewContext() {
        return this;
    }

    @Override // app.shop.ui.MessageHost
    public void showErrorNotification(Activity activity, String str, String str2, int i) {
        MessageHost.MessageHostDefaults.showErrorNotificationImpl(this, activity, str, str2);
    }

    /** The root the messages and the empty state go into (the content's CoordinatorLayout). */
    public ViewGroup rootView() {
        return contentRoot();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the default bus from holding this activity
        // and delivering events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode delivers each posted AppException on the main thread, whichever thread
     * posted it, so the default handling can touch views.
     */
    @Override // app.shop.ui.MessageHost
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showError(AppException appException) {
        MessageHost.MessageHostDefaults.showError(this, appException);
    }
}
