package lambdas;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in: kotlin.jvm.internal.Reflection under the name the code uses. */
public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    /** getOrCreateKotlinClass */
    public static <T> KClass<T> kclass(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
