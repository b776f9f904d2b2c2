package va;

/** Stand-in: io.reactivex.functions.Consumer under the name the code uses. */
public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
