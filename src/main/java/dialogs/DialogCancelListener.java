package dialogs;

import android.content.DialogInterface;

/** The pay sheet's cancel listener (kind 1): nothing to do, the sheet is not cancelable. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public DialogCancelListener(int kind) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
