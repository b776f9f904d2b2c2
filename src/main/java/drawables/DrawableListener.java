/*
 * Callback contract notified when a Drawable is added, removed or changed.
 */
package drawables;

import android.graphics.drawable.Drawable;

public interface DrawableListener {

    void onDrawableAdded(Drawable drawable);

    void onDrawableRemoved(Drawable drawable);

    void onDrawableChanged(Drawable drawable);
}
