package common;

import android.text.SpannableString;
import android.view.View;

import androidx.emoji2.text.l_2;

/** Stand-in: the same merged extension functions as androidx.emoji2.text.l_2, under the name the subscription screen uses. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** formatPrice with its default size factor (l_2.o). */
    public static SpannableString formatPrice(Number price) {
        return l_2.o(price, 0.0f, 2);
    }

    /** implementSpringAnimationTrait (l_2.s). */
    public static void applyClickEffect(View view) {
        l_2.s(view);
    }
}
