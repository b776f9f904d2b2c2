package functions;

/** Stand-in: kotlin.jvm.functions.Function0 under the name the code uses. */
public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
