package app.productdetail.handlers;

import android.content.DialogInterface;

/**
 * Cancelling does nothing, so the shared instance can serve any dialog.
 */
public final class DetailCancelListener implements DialogInterface.OnCancelListener {

    /**
     * dialog listener instance.
     */
    public static final DetailCancelListener instance = new DetailCancelListener();

    @Override
    public final void onCancel(final DialogInterface dialog) {
        // Cancelling the dialog needs no further handling.
    }
}
