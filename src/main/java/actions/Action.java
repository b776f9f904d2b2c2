package actions;

/**
 * Stand-in: io.reactivex.functions.Action (RxJava 2) under the name UiCallback implements.
 */
public interface Action extends io.reactivex.functions.Action {
}
