/*
 * Static forwarders to kotlin.jvm.internal.Intrinsics. k and checkNotNullParameter run the same
 * check, as do f and areEqual. Nothing is stored, and the private constructor prevents instances.
 */
package k4;

/** Stand-in: kotlin.jvm.internal.Intrinsics under the name the code uses. */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** checkNotNullParameter */
    public static void k(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void j(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void i(Object value) {
        // Throws when value is null and returns normally otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** areEqual */
    public static boolean f(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** areEqual(Double, double) */
    public static boolean e(Double first, double second) {
        // False when first is null; otherwise the unboxed value is compared with second, so e(1.5,
        // 1.5) is true and e(null, 0.0) is false.
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
