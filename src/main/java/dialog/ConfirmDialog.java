// Stand-in under the code's name for the library's MaterialDialog (see app.ui.clicks.BaseDialog).
// The last argument is the decompiled constructor's unused marker.
package dialog;

import android.app.Activity;

import app.ui.clicks.BaseDialog;
import dev.shreyaspatil.MaterialDialog.model.DialogButton;
import dev.shreyaspatil.MaterialDialog.model.DialogTitle;
import dialog.model.DialogText;

public final class ConfirmDialog extends BaseDialog {
    public ConfirmDialog(Activity activity, DialogTitle title, DialogText.Body message, boolean cancelable,
            DialogButton positive, DialogButton negative, int animationRes, String animationFile, Object unused) {
        super(activity, title, message.message, cancelable, positive, negative, animationRes, animationFile);
    }
}
