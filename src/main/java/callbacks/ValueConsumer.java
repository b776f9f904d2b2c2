package callbacks;

/**
 * Stand-in: io.reactivex.functions.Consumer (RxJava 2) under the name EventDispatcher implements.
 */
public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
