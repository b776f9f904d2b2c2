package callbacks;

/**
 * Stand-in: io.reactivex.functions.Action (RxJava 2) under the name EventDispatcher implements.
 */
public interface DoneAction extends io.reactivex.functions.Action {
}
