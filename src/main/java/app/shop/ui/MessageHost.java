/*
 * Defines what a screen must supply to show messages, namely a snackbar container, a context and
 * four display methods, and keeps the shared display logic in static helpers of
 * MessageHostDefaults that implementations call. Error events go from EventBus into a host's
 * showError, then to MessageHostDefaults.showError, which resolves the text and shows a plain
 * snackbar. The helpers build custom success and error snackbars, MotionToast notifications, and a
 * loading overlay and empty-state view added to the container. The building helpers show nothing
 * when the container or context they need is null, and the many small wrappers only map
 * Kotlin-style default-argument masks onto those helpers.
 */
package app.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import k4.Intrinsics;
import shop.hyperonline.R;
import www.sanju.motiontoast.MotionToast;
import www.sanju.motiontoast.MotionToastStyle;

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
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    void showError(AppException exception);

    /** Shows or hides the loading overlay in the snackbar container. */
    default void showLoading(boolean show) {
        // Lets implementers get overlay handling without overriding anything. It needs a non-null
        // getSnackbarContainer and getViewContext to show anything.
        MessageHostDefaults.showLoading(this, show);
    }

    /** Shows or hides the empty-state layout (root tagged "empty_state"). */
    default void showEmptyState(boolean show, int layoutResId) {
        MessageHostDefaults.showEmptyState(this, show, layoutResId);
    }

    /**
     * Defaults to the snackbar container, so for BaseFragment this is the fragment's root view.
     */
    default ViewGroup contentRoot() {
        return getSnackbarContainer();
    }

    /**
     * Static helpers that take the host as their first argument, so interface defaults and
     * implementing classes can share one body.
     */
    final class MessageHostDefaults {
        public static void showToastWithDefaults(MessageHost host, String message, int duration, int i10, Object obj) {
            // Bit 2 of the mask marks the duration as omitted and replaces it with
            // Toast.LENGTH_SHORT. Other bits have no effect here.
            if ((i10 & 2) != 0) {
                duration = Toast.LENGTH_SHORT;
            }
            host.showToast(message, duration);
        }

        public static void showSnackbarWithDefaults(MessageHost host, String message, int duration, int i10, Object obj) {
            // Same mask rule, but the default is Snackbar.LENGTH_SHORT, not the Toast constant.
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

        public static void showErrorNotificationWithDefaults(MessageHost host, Activity activity, String title, String message, int duration, int i10, Object obj) {
            // Bit 4 clears the message and bit 8 sets the duration to 0. For example, a mask of 12
            // forwards a null message and duration 0.
            if ((i10 & 4) != 0) {
                message = null;
            }
            if ((i10 & 8) != 0) {
                duration = 0;
            }
            // The host receives a null title whatever title was passed.
            host.showErrorNotification(activity, null, message, duration);
        }

        /**
         * Only exceptions of type 1 (SIMPLE) reach the snackbar. All other types
         * return without showing anything, and nothing is shown while the host has no context.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public static void showError(MessageHost host, AppException nikeException) {
            Intrinsics.k(nikeException, "nikeException");
            Context context = host.getViewContext();
            if (context != null) {
                if (nikeException.type != 1) {
                    return;
                }
                // A server-provided message takes priority. Otherwise the code string
                // resource is resolved against the host context.
                String message = nikeException.message;
                if (message == null) {
                    // With no message, code is used as a string resource id, so it must name an
                    // existing string or getString throws Resources.NotFoundException.
                    message = context.getString(nikeException.code);
                    Intrinsics.j(message, "it.getString(nikeException.userFriendlyMessage)");
                }
                // Duration 0 would be Snackbar.LENGTH_LONG, but mask 2 replaces it, so the
                // snackbar is shown with Snackbar.LENGTH_SHORT through the host's showSnackbar.
                showSnackbarWithDefaults(host, message, 0, 2, null);
            }
        }

        public static void showSuccessSnackBarImpl(MessageHost host, String message, int duration) {
            Intrinsics.k(message, "message");
            CoordinatorLayout container = host.getSnackbarContainer();
            if (container != null) {
                // The snackbar's own text is empty. The visible text comes from the message view
                // of the layout inflated next.
                Snackbar make = Snackbar.make(container, (CharSequence) "", duration);
                // Inflated with no parent, so the root's XML layout params are dropped and the
                // view gets default params when it is added to the snackbar layout.
                View customLayout = LayoutInflater.from(host.getViewContext()).inflate(R.layout.view_succes_snack_bar, (ViewGroup) null);
                Intrinsics.j(customLayout, "from(viewContext).inflat\u2026w_succes_snack_bar, null)");
                // A transparent background and the zero padding below let the custom layout fill
                // the snackbar instead of sitting inside the default styled box.
                make.getView().setBackgroundColor(0);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) make.getView();
                // The dismiss button dismisses this snackbar.
                layout.setPadding(0, 0, 0, 0);
                customLayout.findViewById(R.id.dismiss_btn).setOnClickListener(v -> make.dismiss());
                ((TextView) customLayout.findViewById(R.id.message_tv)).setText(message);
                // Index 0 puts the custom view ahead of the snackbar's built-in content view.
                layout.addView(customLayout, 0);
                make.show();
            }
        }

        /**
         * Same construction as the success snackbar, using the error layout and its view ids.
         */
        public static void showErrorSnackBarImpl(MessageHost host, String message, int duration) {
            Intrinsics.k(message, "message");
            CoordinatorLayout container = host.getSnackbarContainer();
            if (container != null) {
                Snackbar make = Snackbar.make(container, (CharSequence) "", duration);
                View customLayout = LayoutInflater.from(host.getViewContext()).inflate(R.layout.view_error_snack_bar, (ViewGroup) null);
                Intrinsics.j(customLayout, "from(viewContext).inflat\u2026ew_error_snack_bar, null)");
                make.getView().setBackgroundColor(0);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) make.getView();
                layout.setPadding(0, 0, 0, 0);
                customLayout.findViewById(R.id.dismiss_error_snackbar).setOnClickListener(v -> make.dismiss());
                ((TextView) customLayout.findViewById(R.id.message_error_snack_bar_tv)).setText(message);
                layout.addView(customLayout, 0);
                make.show();
            }
        }

        /**
         * Replaces a null title or message with string resources, then shows a success-styled
         * MotionToast on the given activity. The activity is also used to load the font.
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
                MotionToast.createColorToast(activity, title, message, MotionToastStyle.SUCCESS, 80, 5000L, ResourcesCompat.getFont(activity, R.font.primary_regular));
            }
        }

        /**
         * Error counterpart of showSuccessNotificationImpl: the same null checks, but with the
         * error strings and MotionToastStyle.ERROR.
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
                MotionToast.createColorToast(activity, title, message, MotionToastStyle.ERROR, 80, 5000L, ResourcesCompat.getFont(activity, R.font.primary_regular));
            }
        }
        
        /**
         * Adds the overlay lazily. The first show inflates R.layout.view_loading into the
         * container, and later calls find it again by R.id.view_loading, so that layout must carry
         * the id or each show adds another copy.
         */
        public static void showLoading(MessageHost host, boolean show) {
            ViewGroup container = host.getSnackbarContainer();
            if (container != null) {
                Context context = host.getViewContext();
                if (context != null) {
                    View loadingView = container.findViewById(R.id.view_loading);
                    // Hiding before anything was shown finds no view, inflates nothing and does
                    // nothing.
                    if (loadingView == null && show) {
                        // With attachToRoot false the inflated root keeps layout params built for
                        // the container, and addView then attaches it as the container's last
                        // child.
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
         * Works like showLoading, but finds the view by the tag "empty_state", which the inflated
         * layout must set. layoutResId matters only on the first show, and a later call with
         * another layout shows the existing view instead.
         */
        public static void showEmptyState(MessageHost host, boolean show, int layoutResId) {
            ViewGroup container = host.getSnackbarContainer();
            if (container != null) {
                Context context = host.getViewContext();
                if (context != null) {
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

        // Short names the callers use. The int/mask/Object triple is the Kotlin default-argument
        // form: bit 2 of the mask picks the default duration.
        public static void showMessage(MessageHost host, String message, int duration, int mask, Object obj) {
            showSnackbarWithDefaults(host, message, duration, mask, obj);
        }

        public static void showMessage(MessageHost host, Activity activity, String title, String message, int duration, int mask, Object obj) {
            showErrorNotificationWithDefaults(host, activity, title, message, duration, mask, obj);
        }

        public static void showSnackbarDefaults(MessageHost host, String message, int duration, int mask, Object obj) {
            showSnackbarWithDefaults(host, message, duration, mask, obj);
        }

        public static void showNotice(MessageHost host, String message, int duration, int mask, Object obj) {
            showSnackbarWithDefaults(host, message, duration, mask, obj);
        }

        public static void showErrorSnackbarDefaults(MessageHost host, String message, int duration, int mask, Object obj) {
            showErrorSnackBarWithDefaults(host, message, duration, mask, obj);
        }

        public static void showAlert(MessageHost host, String message, int duration, int mask, Object obj) {
            showErrorSnackBarWithDefaults(host, message, duration, mask, obj);
        }

        public static void showError(MessageHost host, String message, int duration, int mask, Object obj) {
            showErrorSnackBarWithDefaults(host, message, duration, mask, obj);
        }

        public static void showSuccessSnackbarDefaults(MessageHost host, String message, int duration, int mask, Object obj) {
            // Applies the mask inline: mask 2 gives Snackbar.LENGTH_SHORT, otherwise the given
            // duration is passed on.
            showSuccessSnackBarImpl(host, message, (mask & 2) != 0 ? Snackbar.LENGTH_SHORT : duration);
        }

        public static void showSuccess(MessageHost host, String message, int duration, int mask, Object obj) {
            showSuccessSnackbarDefaults(host, message, duration, mask, obj);
        }

        /** An error notification on the host's activity; a snackbar when it has none. */
        public static void showErrorNotification(MessageHost host, String message, int duration, int mask, Object obj) {
            // For a fragment host attached to an activity this context is that activity, so the
            // MotionToast path is taken. A null or non-Activity context falls back to the error
            // snackbar.
            Context context = host.getViewContext();
            if (context instanceof Activity) {
                // A null title picks the R.string.error1 default, and duration and mask play no
                // part on this path.
                showErrorNotificationImpl(host, (Activity) context, null, message);
            } else {
                showErrorSnackBarWithDefaults(host, message, duration, mask, obj);
            }
        }

        public static void showErrorNotificationDefaults(MessageHost host, Activity activity, String title, String message, int duration, int mask, Object obj) {
            showErrorNotificationWithDefaults(host, activity, title, message, duration, mask, obj);
        }

        public static void showProgress(MessageHost host, Boolean show) {
            // Boolean.TRUE.equals turns both null and false into hide.
            showLoading(host, Boolean.TRUE.equals(show));
        }

        /** The error notification under the name ProductListWhitCategoryActivity uses (no title). */
        public static void openUrl(MessageHost host, Activity activity, String message, int duration, int mask) {
            // The mask keeps the bit meaning of showErrorNotificationWithDefaults: bit 4 drops the
            // message and bit 8 sets the duration to 0.
            showErrorNotificationWithDefaults(host, activity, null, message, duration, mask, null);
        }

        public static void setLoading(MessageHost host, Boolean show) {
            showLoading(host, Boolean.TRUE.equals(show));
        }
    }

    /** The same defaults under the names other callers use. */
    final class Defaults {
        /**
         * Bit 2 of the mask selects Snackbar.LENGTH_SHORT, as in MessageHostDefaults.
         */
        public static void showError(MessageHost host, String message, int duration, int mask, Object obj) {
            MessageHostDefaults.showErrorSnackBarWithDefaults(host, message, duration, mask, obj);
        }

        public static void showInfo(MessageHost host, String message, int duration, int mask, Object obj) {
            MessageHostDefaults.showSnackbarWithDefaults(host, message, duration, mask, obj);
        }
    }

    /**
     * One more alias, in Kotlin's $default naming style, for the error snackbar with the same mask
     * handling.
     */
    final class DefaultImpls {
        public static void showErrorSnackBar$default(MessageHost host, String message, int duration, int mask, Object obj) {
            MessageHostDefaults.showErrorSnackBarWithDefaults(host, message, duration, mask, obj);
        }
    }
}
