package shared;

import kotlin.jvm.functions.Function1;

/** The same SAM adapter as FunctionObserver, under the name the code uses. */
public final class DelegatingObserver extends FunctionObserver {
    public DelegatingObserver(int kind, Function1 function) {
        super(kind, function);
    }
}
