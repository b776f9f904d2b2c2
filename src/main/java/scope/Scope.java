// Stand-in, minimal, until the facades' version lands: Koin's Scope (org.koin.core.scope.Scope) as
// the definition builders use it, get(KClass, qualifier, parameters).
package scope;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

public final class Scope {
    private final org.koin.core.scope.Scope koinScope;

    public Scope(org.koin.core.scope.Scope koinScope) {
        this.koinScope = koinScope;
    }

    @SuppressWarnings("unchecked")
    public Object get(KClass clazz, Object qualifier, Object parameters) {
        return koinScope.get(clazz, (Qualifier) qualifier, (Function0<DefinitionParameters>) parameters);
    }
}
