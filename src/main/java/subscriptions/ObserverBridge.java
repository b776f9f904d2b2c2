package subscriptions;

import kotlin.jvm.functions.Function1;

import shared.FunctionObserver;

/** The same SAM adapter as shared.FunctionObserver, under the name the code uses. */
public final class ObserverBridge extends FunctionObserver {
    public ObserverBridge(int kind, Function1 function) {
        super(kind, function);
    }
}
