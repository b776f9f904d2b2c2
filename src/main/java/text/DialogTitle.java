// Stand-in under the code's name for MaterialDialog's DialogTitle (text, alignment).
package text;

import dialog.Alignment;

public final class DialogTitle extends dev.shreyaspatil.MaterialDialog.model.DialogTitle {
    public DialogTitle(String text, Alignment alignment) {
        super(text, alignment.real());
    }
}
