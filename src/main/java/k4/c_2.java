/*
 * One-letter static forwarders to kotlin.jvm.internal.Intrinsics that use the same letters as
 * k4.Intrinsics for k, j, i, f and e, plus G. Each call goes straight through, with no state.
 */
package k4;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: kotlin.jvm.internal.Intrinsics under the obfuscated name the code uses. */
public final class c_2 {
    private c_2() {
    }

    /** checkNotNullParameter */
    public static void k(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void j(Object value, String expression) {
        // Throws when value is null; the expression text goes into the exception message.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void i(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** areEqual */
    public static boolean f(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** areEqual(Double, double) */
    public static boolean e(Double first, double second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void G(String propertyName) {
        // Always throws, with propertyName in the message. Because it is declared void, a caller
        // that must return a value still needs its own return or throw after it.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
