package androidx.emoji2.text;

import android.text.SpannableString;
import android.view.View;

/** Stand-in: the same merged extension functions as l_2, under the name app/shop/ui/ProductAdapter uses. */
public final class ProductViewHelper {
    private ProductViewHelper() {
    }

    /** formatPrice in its $default form (l_2.o). */
    public static SpannableString formatPrice(Number price, float sizeFactor, int mask) {
        return l_2.o(price, sizeFactor, mask);
    }

    /** implementSpringAnimationTrait (l_2.s). */
    public static void resolveRoot(View view) {
        l_2.s(view);
    }
}
