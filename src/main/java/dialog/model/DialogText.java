// Stand-in under the code's name for MaterialDialog's text message (DialogMessage.text).
package dialog.model;

import dev.shreyaspatil.MaterialDialog.model.DialogMessage;

public final class DialogText {
    private DialogText() {
    }

    public static final class Body {
        public final DialogMessage message;

        public Body(String text, TextAlign alignment) {
            this.message = DialogMessage.text(text, alignment.real());
        }
    }
}
