package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in: androidx.appcompat.app.AlertDialog.Builder under the obfuscated name and members
 * TaskDispatcher uses. The code sets the title and cancel listener as fields of {@link #a} (the
 * builder's AlertParams); {@link #b()} applies them and shows the dialog.
 */
public class AlertBuilder extends AlertDialog.Builder {
    public final Params a = new Params();

    public AlertBuilder(Context context) {
        super(context);
    }

    /** setSingleChoiceItems. */
    public AlertBuilder c(int itemsId, int checkedItem, DialogInterface.OnClickListener listener) {
        setSingleChoiceItems(itemsId, checkedItem, listener);
        return this;
    }

    /** show, after applying the fields set on a. */
    public AlertDialog b() {
        setTitle(a.d);
        setOnCancelListener(a.g);
        return show();
    }

    /** The AlertParams fields the code sets: d = title, g = cancel listener. */
    public static final class Params {
        public CharSequence d;
        public DialogInterface.OnCancelListener g;
    }
}
