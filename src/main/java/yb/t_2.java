package yb;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in: kotlin.jvm.internal.Reflection under the obfuscated name the code uses. */
public final class t_2 {
    private t_2() {
    }

    /** getOrCreateKotlinClass */
    public static KClass a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
