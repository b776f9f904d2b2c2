package yb;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

/** Stand-in: kotlin.jvm.internal.TypeIntrinsics under the obfuscated name the code uses. */
public final class v_2 {
    private v_2() {
    }

    /** asMutableList */
    public static List a(Object list) {
        return TypeIntrinsics.asMutableList(list);
    }
}
