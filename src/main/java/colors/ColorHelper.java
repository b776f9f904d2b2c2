package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in: androidx.core.content.ContextCompat under the name the code uses. */
public final class ColorHelper {
    private ColorHelper() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
