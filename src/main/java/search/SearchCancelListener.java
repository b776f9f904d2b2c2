package search;

import android.content.DialogInterface;

/**
 * Holds no state, so the one shared INSTANCE serves every dialog.
 */
public final class SearchCancelListener implements DialogInterface.OnCancelListener {
    public static final SearchCancelListener instance = new SearchCancelListener();

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Only touches the activity class; cancelling needs no further action.
    }
}
