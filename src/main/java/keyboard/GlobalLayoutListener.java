// Stand-in: KeyboardVisibilityEvent's layout listener under another name (see rc.b_2).
package keyboard;

import android.app.Activity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public final class GlobalLayoutListener extends rc.b_2 {
    public GlobalLayoutListener(Activity activity, KeyboardVisibilityEventListener listener) {
        super(activity, listener);
    }
}
