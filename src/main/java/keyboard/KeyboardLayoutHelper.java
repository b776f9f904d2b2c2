// Stand-in: KeyboardVisibilityEvent's SimpleUnregistrar under another name (see rc.e_2).
package keyboard;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutHelper extends rc.e_2 {
    public KeyboardLayoutHelper(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(activity, listener);
    }
}
