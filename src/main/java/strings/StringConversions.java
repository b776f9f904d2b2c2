/*
 * Static Java entry points to Kotlin's StringsKt parsers. Each returns null instead of throwing
 * when the text does not parse.
 */
package strings;

import java.math.BigDecimal;

import kotlin.text.StringsKt;

/** Stand-in: kotlin.text.StringsKt under the name the code uses. */
public final class StringConversions {
    private StringConversions() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static BigDecimal toBigDecimalOrNull(String text) {
        return StringsKt.toBigDecimalOrNull(text);
    }
}
