// Stand-in under the code's name for MaterialDialog's DialogButton (text, icon, listener).
package dialog;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;

public final class DialogButton extends dev.shreyaspatil.MaterialDialog.model.DialogButton {
    public DialogButton(String title, int icon, AbstractDialog.OnClickListener listener) {
        super(title, icon, listener);
    }
}
