package search;

import android.content.DialogInterface;

/**
 * Holds no state, so the one shared instance serves every dialog.
 */
public final class SearchCancelListener implements DialogInterface.OnCancelListener {
    public static final SearchCancelListener instance = new SearchCancelListener();

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancelling needs no further action.
    }
}
