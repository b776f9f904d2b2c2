package androidx.emoji2.text;

import android.text.SpannableString;
import android.view.View;

import io.reactivex.Single;

/** Stand-in: the same merged extension functions as l_2, under the name some callers use. */
public final class KoinResolver {
    private KoinResolver() {
    }

    /** applySchedulers (l_2.e). */
    public static <T> qa.i_2<T> applySchedulers(Single<T> single) {
        return l_2.e(single);
    }

    /** formatPrice in its $default form (l_2.o). */
    public static SpannableString formatPrice(Number price, float sizeFactor, int mask) {
        return l_2.o(price, sizeFactor, mask);
    }

    /** implementSpringAnimationTrait (l_2.s). */
    public static void animateItem(View view) {
        l_2.s(view);
    }
}
