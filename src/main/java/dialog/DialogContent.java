// Stand-in under the code's name for MaterialDialog's text message (DialogMessage.text).
package dialog;

import dev.shreyaspatil.MaterialDialog.model.DialogMessage;

public final class DialogContent {
    private DialogContent() {
    }

    public static final class Body {
        public final DialogMessage message;

        public Body(String text, Alignment alignment) {
            this.message = DialogMessage.text(text, alignment.real());
        }
    }
}
