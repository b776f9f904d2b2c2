package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in: kotlin.jvm.internal.Reflection under the name the code uses. */
public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    /** Reflection.getOrCreateKotlinClass. */
    public static <T> KClass<T> getKotlinClass(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
