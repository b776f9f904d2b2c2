package functions;

/** Stand-in: kotlin.jvm.functions.Function1 whose invoke is named map in the code. */
public interface Mapper<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R map(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return map(p1);
    }
}
