// Stand-in under the code's name for the library's MaterialDialog (dev.shreyaspatil), whose
// constructor is private: the dialog built as MaterialDialog builds it. The names the code gives
// the dialog (AlertDialogBuilder, dialog.ConfirmDialog) extend this.
package app.ui.clicks;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.model.DialogButton;
import dev.shreyaspatil.MaterialDialog.model.DialogMessage;
import dev.shreyaspatil.MaterialDialog.model.DialogTitle;

public abstract class BaseDialog extends AbstractDialog {
    protected BaseDialog(Activity activity, DialogTitle title, DialogMessage message, boolean cancelable,
            DialogButton positive, DialogButton negative, int animationRes, String animationFile) {
        super(activity, title, message, cancelable, positive, negative, animationRes, animationFile);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(createView(activity.getLayoutInflater(), null));
        builder.setCancelable(cancelable);
        mDialog = builder.create();
    }
}
