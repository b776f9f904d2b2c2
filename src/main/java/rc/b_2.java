// Stand-in under the code's name for KeyboardVisibilityEvent's layout listener (the library's own is
// not public): on each layout pass it tells the listener when the keyboard opened or closed.
package rc;

import android.app.Activity;
import android.view.ViewTreeObserver;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class b_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private final KeyboardVisibilityEventListener listener;
    private boolean wasOpened;

    public b_2(Activity activity, KeyboardVisibilityEventListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        boolean isOpen = KeyboardVisibilityEvent.INSTANCE.isKeyboardVisible(activity);
        if (isOpen == wasOpened) {
            return;
        }
        wasOpened = isOpen;
        listener.onVisibilityChanged(isOpen);
    }
}
