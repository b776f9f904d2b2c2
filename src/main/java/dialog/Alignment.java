// Stand-in under the code's name for MaterialDialog's TextAlignment (an enum, so not extended).
package dialog;

import dev.shreyaspatil.MaterialDialog.model.TextAlignment;

public enum Alignment {
    START, END, CENTER;

    /** The library's alignment of the same name. */
    public TextAlignment real() {
        return TextAlignment.valueOf(name());
    }
}
