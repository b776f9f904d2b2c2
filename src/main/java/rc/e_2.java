// Stand-in under the code's name for KeyboardVisibilityEvent's SimpleUnregistrar: unregister()
// takes the layout listener off the activity's root view.
package rc;

import android.app.Activity;
import android.view.ViewTreeObserver;

import net.yslibrary.android.keyboardvisibilityevent.SimpleUnregistrar;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class e_2 implements Unregistrar {
    private final SimpleUnregistrar unregistrar;

    public e_2(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.unregistrar = new SimpleUnregistrar(activity, listener);
    }

    @Override
    public void unregister() {
        unregistrar.unregister();
    }
}
