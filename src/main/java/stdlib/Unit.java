package stdlib;

/** Stand-in: gives kotlin.Unit.INSTANCE under the name the code uses. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
