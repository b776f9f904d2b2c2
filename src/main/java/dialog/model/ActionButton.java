// Stand-in under the code's name for MaterialDialog's DialogButton (text, icon, listener).
package dialog.model;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.model.DialogButton;

public final class ActionButton extends DialogButton {
    public ActionButton(String title, int icon, AbstractDialog.OnClickListener listener) {
        super(title, icon, listener);
    }
}
