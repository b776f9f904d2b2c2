/*
 * Static forwarders to Kotlin's runtime null and equality checks plus a lazy factory, each calling
 * straight through to Intrinsics or LazyKt. Two checks appear under two names that do the same
 * thing.
 */
package intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Stand-in: kotlin.jvm.internal.Intrinsics (and LazyKt.lazy) under the name the code uses. */
public class KotlinIntrinsics {
    /**
     * Protected so that k4.KotlinIntrinsics can extend it and inherit these statics; no instance
     * is ever needed.
     */
    protected KotlinIntrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        // Fails with an exception that names paramName when value is null, and does nothing
        // otherwise.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullParameter */
    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equals: two nulls are equal, and one null is unequal to anything else.
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** throwUninitializedPropertyAccessException */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** LazyKt.lazy(mode, initializer); the mode comes as an unboxed enum, ordinal + 1 (3 = NONE). */
    public static <T> Lazy<T> lazy(int mode, Function0<? extends T> initializer) {
        // The mode is 1-based over SYNCHRONIZED, PUBLICATION, NONE, so 1 gives SYNCHRONIZED and 2
        // gives PUBLICATION. Passing 0 or a value above 3 throws ArrayIndexOutOfBoundsException.
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }
}
