// Stand-in under the code's name for the library's MaterialDialog (see BaseDialog). The last
// argument is the decompiled constructor's unused marker.
package app.ui.clicks;

import android.app.Activity;

import dev.shreyaspatil.MaterialDialog.model.DialogButton;
import dev.shreyaspatil.MaterialDialog.model.DialogTitle;

import dialog.DialogContent;

public final class AlertDialogBuilder extends BaseDialog {
    public AlertDialogBuilder(Activity activity, DialogTitle title, DialogContent.Body message, boolean cancelable,
            DialogButton positive, DialogButton negative, int animationRes, String animationFile, Object unused) {
        super(activity, title, message.message, cancelable, positive, negative, animationRes, animationFile);
    }
}
