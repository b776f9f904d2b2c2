package app.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.ThreadMode;

import clicks.ActionClickListener;
import hd.Subscribe;
import k4.Intrinsics;
import shop.hyperonline.R;

/**
 * Interface for UI components that can display messages.
 * Combines snackbar and toast messaging capabilities
 */
public interface MessageHost {
    /**
     * Show a toast message
     * @param message Message to display
     * @param duration Duration (Toast.LENGTH_SHORT or Toast.LENGTH_LONG)
     */
    void showToast(String message, int duration);
    
    /**
     * Show a snackbar message
     * @param message Message to display
     * @param duration Duration (Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG, or Snackbar.LENGTH_INDEFINITE)
     */
    void showSnackbar(String message, int duration);
    
    /**
     * Show an error snackbar
     * @param message Error message
     * @param duration Duration
     */
    void showErrorSnackBar(String message, int duration);
    
    /**
     * Get the snackbar container view
     * @return CoordinatorLayout for snackbars, null if not available
     */
    CoordinatorLayout getSnackbarContainer();
    
    /**
     * Get the context for this UI component
     * @return Context or null if not attached
     */
    Context getViewContext();
    
    /**
     * Show an error notification with custom styling
     * @param activity Activity context
     * @param title Notification title
     * @param message Notification message
     * @param duration Duration
     */
    void showErrorNotification(Activity activity, String title, String message, int duration);
    
    /**
     * Implementations receive these events on the main thread, so showError may touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    void showError(AppException exception);

    /**
     * Shared implementations that hosts call with themselves as the first argument.
     */
    final class MessageHostDefaults {
        /**
         * In the WithDefaults helpers, i10 is a bitmask. Each set bit replaces the matching
         * argument with its default, and obj is ignored. For example, i10 = 2 swaps the passed
         * duration for Toast.LENGTH_SHORT.
         */
        public static void showToastWithDefaults(MessageHost host, String message, int duration, int i10, Object obj) {
            if ((i10 & 2) != 0) {
                duration = Toast.LENGTH_SHORT;
            }
            host.showToast(message, duration);
        }

        public static void showSnackbarWithDefaults(MessageHost host, String message, int duration, int i10, Object obj) {
            if ((i10 & 2) != 0) {
                duration = Snackbar.LENGTH_SHORT;
            }
            host.showSnackbar(message, duration);
        }

        public static void showErrorSnackBarWithDefaults(MessageHost host, String message, int duration, int i10, Object obj) {
            if ((i10 & 2) != 0) {
                duration = Snackbar.LENGTH_SHORT;
            }
            host.showErrorSnackBar(message, duration);
        }

        /**
         * Bit 4 nulls the message and bit 8 zeroes the duration. The title is always passed on as
         * null, so the host's default title applies.
         */
        public static void showErrorNotificationWithDefaults(MessageHost host, Activity activity, String title, String message, int duration, int i10, Object obj) {
            if ((i10 & 4) != 0) {
                message = null;
            }
            if ((i10 & 8) != 0) {
                duration = 0;
            }
            host.showErrorNotification(activity, null, message, duration);
        }

        /**
         * Only exceptions whose type gives 0 from q.k_2.d reach the snackbar. All other types
         * return without showing anything, and nothing is shown while the host has no context.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public static void showError(MessageHost host, AppException nikeException) {
            Intrinsics.k(nikeException, "nikeException");
            Context context = host.getViewContext();
            if (context != null) {
                if (q.k_2.d(nikeException.type) != 0) {
                    return;
                }
                // A server-provided message takes priority. Otherwise the userFriendlyMessage
                // resource is resolved against the host context.
                String message = nikeException.serverMessage;
                if (message == null) {
                    message = context.getString(nikeException.userFriendlyMessage);
                    Intrinsics.j(message, "it.getString(nikeException.userFriendlyMessage)");
                }
                // The 0 duration is replaced because bit 2 is set, so this shows with
                // Snackbar.LENGTH_SHORT.
                showSnackbarWithDefaults(host, message, 0, 2, null);
            }
        }

        /**
         * Builds a snackbar whose visible content is the inflated success layout. Nothing is shown
         * when the host has no container.
         */
        public static void showSuccessSnackBarImpl(MessageHost host, String message, int duration) {
            Intrinsics.k(message, "message");
            CoordinatorLayout container = host.getSnackbarContainer();
            if (container != null) {
                // Empty text, because the message is shown by the custom layout's message_tv
                // instead.
                Snackbar make = Snackbar.j(container, (CharSequence) "", duration);
                View customLayout = LayoutInflater.from(host.getViewContext()).inflate(R.layout.view_succes_snack_bar, (ViewGroup) null);
                Intrinsics.j(customLayout, "from(viewContext).inflat\u2026w_succes_snack_bar, null)");
                // Colour 0 makes the stock background transparent, and zero padding lets the
                // custom layout reach the edges.
                make.c.setBackgroundColor(0);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) make.c;
                // The dismiss button gets a MultiActionClickListener with variant 0, which
                // receives this snackbar as its target.
                layout.setPadding(0, 0, 0, 0);
                customLayout.findViewById(R.id.dismiss_btn).setOnClickListener(new MultiActionClickListener(make, 0));
                ((TextView) customLayout.findViewById(R.id.message_tv)).setText(message);
                // Index 0 puts the custom layout before the stock snackbar content.
                layout.addView(customLayout, 0);
                make.l();
            }
        }

        /**
         * Same construction as the success snackbar, using the error layout, its view ids and
         * ActionClickListener variant 1 for dismissal.
         */
        public static void showErrorSnackBarImpl(MessageHost host, String message, int duration) {
            Intrinsics.k(message, "message");
            CoordinatorLayout container = host.getSnackbarContainer();
            if (container != null) {
                Snackbar make = Snackbar.j(container, (CharSequence) "", duration);
                View customLayout = LayoutInflater.from(host.getViewContext()).inflate(R.layout.view_error_snack_bar, (ViewGroup) null);
                Intrinsics.j(customLayout, "from(viewContext).inflat\u2026ew_error_snack_bar, null)");
                make.c.setBackgroundColor(0);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) make.c;
                layout.setPadding(0, 0, 0, 0);
                customLayout.findViewById(R.id.dismiss_error_snackbar).setOnClickListener(new ActionClickListener(make, 1));
                ((TextView) customLayout.findViewById(R.id.message_error_snack_bar_tv)).setText(message);
                layout.addView(customLayout, 0);
                make.l();
            }
        }

        /**
         * A null title or message falls back to string resources. Nothing is shown while the host
         * has no context.
         */
        public static void showSuccessNotificationImpl(MessageHost host, Activity activity, String title, String message) {
            Intrinsics.k(activity, "activity");
            Context context = host.getViewContext();
            if (context != null) {
                if (title == null) {
                    title = context.getString(R.string.success);
                    Intrinsics.j(title, "it.getString(R.string.success)");
                }
                if (message == null) {
                    message = context.getString(R.string.operation_successed);
                    Intrinsics.j(message, "it.getString(R.string.operation_successed)");
                }
                // The success and error notifications differ only in this fourth argument, 1 here
                // and 2 in the error version, and in their default strings.
                ac.a_2.h(activity, title, message, 1, 80, 5000L, a1.g_2.a(activity, R.font.primary_regular));
            }
        }

        /**
         * Same as the success notification, with the error defaults error1 and operation_error.
         */
        public static void showErrorNotificationImpl(MessageHost host, Activity activity, String title, String message) {
            Intrinsics.k(activity, "activity");
            Context context = host.getViewContext();
            if (context != null) {
                if (title == null) {
                    title = context.getString(R.string.error1);
                    Intrinsics.j(title, "it.getString(R.string.error1)");
                }
                if (message == null) {
                    message = context.getString(R.string.operation_error);
                    Intrinsics.j(message, "it.getString(R.string.operation_error)");
                }
                ac.a_2.h(activity, title, message, 2, 80, 5000L, a1.g_2.a(activity, R.font.primary_regular));
            }
        }
        
        /**
         * The loading view is inflated at most once per container and later calls only change its
         * visibility. Hiding before it exists does nothing.
         */
        public static void showLoading(MessageHost host, boolean show) {
            ViewGroup container = host.getSnackbarContainer();
            if (container != null) {
                Context context = host.getViewContext();
                if (context != null) {
                    View loadingView = container.findViewById(R.id.view_loading);
                    // Inflated with attachToRoot false, then added explicitly, so it is attached
                    // exactly once.
                    if (loadingView == null && show) {
                        loadingView = LayoutInflater.from(context).inflate(R.layout.view_loading, container, false);
                        container.addView(loadingView);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
        
        /**
         * layoutResId is used only on the first inflation. Later calls toggle the view already
         * found.
         */
        public static void showEmptyState(MessageHost host, boolean show, int layoutResId) {
            ViewGroup container = host.getSnackbarContainer();
            if (container != null) {
                Context context = host.getViewContext();
                if (context != null) {
                    // Found by the tag "empty_state". If the inflated layout lacks that tag, every
                    // show call adds another copy.
                    View emptyView = container.findViewWithTag("empty_state");
                    if (emptyView == null && show) {
                        emptyView = LayoutInflater.from(context).inflate(layoutResId, container, false);
                        container.addView(emptyView);
                    }
                    if (emptyView != null) {
                        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
    }
}
