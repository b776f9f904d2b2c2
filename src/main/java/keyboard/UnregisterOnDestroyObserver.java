// Stand-in for KeyboardVisibilityEvent's lifecycle observer (setEventListener's): when the owner is
// destroyed, the keyboard layout listener is unregistered.
package keyboard;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public final class UnregisterOnDestroyObserver implements DefaultLifecycleObserver {
    private final Unregistrar unregistrar;

    public UnregisterOnDestroyObserver(Unregistrar unregistrar) {
        this.unregistrar = unregistrar;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        unregistrar.unregister();
    }
}
