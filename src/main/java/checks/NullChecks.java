/*
 * Wraps the Kotlin runtime checks in static methods. Each method hands its arguments directly to
 * the matching Intrinsics call and keeps no state.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: kotlin.jvm.internal.Intrinsics under the name the code uses. */
public final class NullChecks {
    private NullChecks() {
    }

    /** checkNotNullParameter */
    public static void checkParameter(Object value, String paramName) {
        // Throws when value is null, and the exception message names paramName.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void checkExpression(Object value, String expression) {
        // Throws when value is null, and the message quotes the expression text.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Compares two values and tolerates nulls: two nulls are equal, and one null is never equal to
     * a non-null value.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void throwUninitialized(String propertyName) {
        // Always throws, reporting that propertyName was read before it was set.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
