package text;

import kotlin.text.StringsKt;

/** Stand-in: kotlin.text.StringsKt under the invented name the code uses. */
public final class StringConversions {
    private StringConversions() {
    }

    /** toIntOrNull */
    public static Integer parseOrNull(String value) {
        return StringsKt.toIntOrNull(value);
    }
}
