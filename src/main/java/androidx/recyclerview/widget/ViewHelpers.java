package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in: the same R8-outlined statics as b_2, under the name the category adapters use. */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Inflates layoutId from parent's context (b_2.f). */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return b_2.f(parent, layoutId, root, attachToRoot);
    }

    /** Null-checks view and returns new StringBuilder(base) (b_2.i). */
    public static StringBuilder checkedBuilder(View view, String expression, String base) {
        return b_2.i(view, expression, base);
    }
}
