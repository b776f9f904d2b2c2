package android.support.v4.media;

/** Stand-in: R8's outlined `new StringBuilder().append(s)` under the obfuscated name the code uses. */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder h(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
