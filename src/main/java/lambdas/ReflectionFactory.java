// Stand-in, minimal, until the facades' version lands: kotlin.jvm.internal.Reflection under the code's name.
package lambdas;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    public static KClass kclass(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
