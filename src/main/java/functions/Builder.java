// Stand-in, minimal, until the facades' version lands: the code's name for a Koin definition
// lambda (kotlin Function2: scope, parameters -> instance). Koin calls invoke with its own Scope,
// which the builders see as scope.Scope.
package functions;

import kotlin.jvm.functions.Function2;

public interface Builder extends Function2<Object, Object, Object> {
    Object build(Object scope, Object params);

    @Override
    default Object invoke(Object scope, Object params) {
        return build(new scope.Scope((org.koin.core.scope.Scope) scope), params);
    }
}
