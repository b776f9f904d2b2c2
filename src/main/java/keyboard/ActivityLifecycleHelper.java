// Stand-in for KeyboardVisibilityEvent's activity callback (setEventListener's): when the target
// activity is destroyed, the keyboard layout listener is unregistered.
package keyboard;

import android.app.Activity;

import net.yslibrary.android.keyboardvisibilityevent.AutoActivityLifecycleCallback;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public final class ActivityLifecycleHelper extends AutoActivityLifecycleCallback {
    private final Unregistrar unregistrar;

    public ActivityLifecycleHelper(Unregistrar unregistrar, Activity target, Activity activity) {
        super(target);
        this.unregistrar = unregistrar;
    }

    @Override
    protected void onTargetActivityDestroyed() {
        unregistrar.unregister();
    }
}
