package hc;

import java.util.List;

import kotlin.text.StringsKt;

/** Stand-in: kotlin.text.StringsKt under the obfuscated name the code uses. */
public final class m_2 {
    private m_2() {
    }

    /** split$default: mask bit 2 takes ignoreCase = false, bit 4 takes limit = 0. */
    public static List<String> w0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
