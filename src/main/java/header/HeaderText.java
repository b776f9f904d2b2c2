// Stand-in under the code's name for MaterialDialog's DialogTitle (text, alignment).
package header;

import dev.shreyaspatil.MaterialDialog.model.DialogTitle;
import dialog.model.TextAlign;

public final class HeaderText extends DialogTitle {
    public HeaderText(String text, TextAlign alignment) {
        super(text, alignment.real());
    }
}
