package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in: kotlin.jvm.internal.Reflection under the invented name the code uses. */
public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    /** getOrCreateKotlinClass */
    public static KClass classOf(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
