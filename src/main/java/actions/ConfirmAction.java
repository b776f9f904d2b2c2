package actions;

import androidx.fragment.app.Fragment;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

/**
 * A confirm-dialog button; `kind` says which screen's. 11: the login exit dialog (LoginStep3Fragment):
 * close the dialog and leave the login screen.
 */
public final class ConfirmAction implements AbstractDialog.OnClickListener {
    public final Object target;
    public final int kind;

    public ConfirmAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Fragment) this.target).requireActivity().finish();
    }
}
