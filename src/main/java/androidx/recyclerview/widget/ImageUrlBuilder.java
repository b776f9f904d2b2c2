package androidx.recyclerview.widget;

import android.view.View;

/** Stand-in: the same R8-outlined statics as b_2, under the name app/shop/ui/ProductAdapter uses. */
public final class ImageUrlBuilder {
    private ImageUrlBuilder() {
    }

    /** Null-checks view and returns new StringBuilder(base) (b_2.i). */
    public static StringBuilder build(View view, String expression, String base) {
        return b_2.i(view, expression, base);
    }

    /** Integer.parseInt of the gathered digits (b_2.g). */
    public static Integer toInteger(StringBuilder builder, String expression) {
        return b_2.g(builder, expression);
    }
}
