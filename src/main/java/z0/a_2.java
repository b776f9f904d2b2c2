/*
 * Forwards resource lookups to ContextCompat: b returns a color int and the nested b_2.b returns a
 * Drawable, each for a context and resource id. Private constructors leave both classes
 * static-only.
 */
package z0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Stand-in: androidx.core.content.ContextCompat under the obfuscated name the code uses. */
public final class a_2 {
    private a_2() {
    }

    /** getColor */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static final class b_2 {
        private b_2() {
        }

        /** getDrawable */
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
