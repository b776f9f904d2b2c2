package androidx.recyclerview.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: R8-outlined statics the adapters share, under the obfuscated name the code uses. */
public final class b_2 {
    private b_2() {
    }

    /** Inflates layoutId from parent's context: LayoutInflater.from(ctx).inflate(layoutId, root, attach). */
    public static View f(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Parses the digits gathered in builder (checkNotNullExpressionValue of its text, then Integer.parseInt). */
    public static Integer g(StringBuilder builder, String expression) {
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return Integer.valueOf(Integer.parseInt(text));
    }

    /** Null-checks view (checkNotNullExpressionValue) and starts a URL with base: new StringBuilder(base). */
    public static StringBuilder i(View view, String expression, String base) {
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return new StringBuilder(base);
    }
}
