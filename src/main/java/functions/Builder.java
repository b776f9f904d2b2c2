package functions;

/**
 * Stand-in: kotlin.jvm.functions.Function2 whose invoke is named build in the code (a Koin
 * definition, Scope.(DefinitionParameters) -> T).
 */
public interface Builder<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R build(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return build(p1, p2);
    }
}
