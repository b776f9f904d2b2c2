/*
 * Passes color and drawable lookups straight to ContextCompat. The nested class holds only the
 * drawable lookup.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Stand-in: androidx.core.content.ContextCompat under the name the code uses. */
public final class ContextCompatHelper {
    public static final Object LOCK = new Object();
    private ContextCompatHelper() {
    }

    /**
     * Resolves the color resource for the context's current theme. It throws if id is not a color
     * resource.
     */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static final class DrawableHelper {
        private DrawableHelper() {
        }

        /**
         * Can return null, as ContextCompat.getDrawable can.
         */
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
