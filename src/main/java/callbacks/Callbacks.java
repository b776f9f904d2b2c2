package callbacks;

/**
 * Stand-in holder: Callbacks.Listener is io.reactivex.functions.Action (RxJava 2), the name
 * TaskDispatcher implements for its doFinally actions.
 */
public final class Callbacks {
    private Callbacks() {
    }

    public interface Listener extends io.reactivex.functions.Action {
    }
}
