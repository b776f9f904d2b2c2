// Stand-in under the code's name for the library's MaterialDialog (dev.shreyaspatil), whose
// constructor is private: the same dialog, built as MaterialDialog builds it, with the constructor
// the callers use. The last argument is the decompiled constructor's unused marker.
package app.ui.clicks;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.model.DialogButton;
import dev.shreyaspatil.MaterialDialog.model.DialogMessage;
import dev.shreyaspatil.MaterialDialog.model.DialogTitle;

public final class ConfirmDialog extends AbstractDialog {
    public ConfirmDialog(Activity activity, DialogTitle title, DialogMessage message, boolean cancelable,
            DialogButton positive, DialogButton negative, int animationRes, String animationFile, Object unused) {
        super(activity, title, message, cancelable, positive, negative, animationRes, animationFile);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(createView(activity.getLayoutInflater(), null));
        builder.setCancelable(cancelable);
        mDialog = builder.create();
    }
}
