/*
 * Routes color and drawable lookups through ContextCompat. The methods are static and keep no
 * state.
 */
package content;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Stand-in: androidx.core.content.ContextCompat under the name the code uses. */
public final class ResourceCompat {
    private ResourceCompat() {
    }

    /**
     * Looks up the color with the context's theme. An unknown id throws.
     */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static final class DrawableAccess {
        private DrawableAccess() {
        }

        /**
         * May return null, so callers must check the result before using it.
         */
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
