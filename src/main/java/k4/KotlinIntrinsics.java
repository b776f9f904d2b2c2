package k4;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: kotlin.jvm.internal.Intrinsics under the name the code uses. */
public final class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void throwNpe() {
        Intrinsics.throwNpe();
    }
}
