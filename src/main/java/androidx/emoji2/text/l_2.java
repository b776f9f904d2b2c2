package androidx.emoji2.text;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.lifecycle.ViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.shop.ui.SpringTouchListener;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

/**
 * The app's merged Kotlin extension functions plus a few Koin statics, under the obfuscated name
 * the code uses (R8 placed them in this androidx package).
 */
public final class l_2 {
    /** The currency word after every formatted price. */
    static final String CURRENCY_LABEL = "Toman";

    private l_2() {
    }

    /** The app's applySchedulers: subscribe on the io scheduler, observe on the main thread. */
    public static <T> qa.i_2<T> e(Single<T> single) {
        return new qa.i_2<>(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }

    /** The app's implementSpringAnimationTrait: presses shrink the view to 90 %, releases spring it back (SpringTouchListener). */
    public static void s(View view) {
        SpringAnimation scaleXAnim = new SpringAnimation(view, DynamicAnimation.SCALE_X, 0.90f);
        SpringAnimation scaleYAnim = new SpringAnimation(view, DynamicAnimation.SCALE_Y, 0.90f);
        view.setOnTouchListener(new SpringTouchListener(scaleXAnim, scaleYAnim, view));
    }

    /**
     * The app's formatPrice in its $default form (mask bit 2 takes the default size factor 0.7): the
     * price with thousands separators, then the currency word drawn at sizeFactor of the text size.
     */
    public static SpannableString o(Number price, float sizeFactor, int mask) {
        if ((mask & 2) != 0) {
            sizeFactor = 0.7f;
        }
        DecimalFormat format = new DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(Locale.US));
        String amount = format.format(price == null ? BigDecimal.ZERO : new BigDecimal(price.toString()));
        SpannableString text = new SpannableString(amount + " " + CURRENCY_LABEL);
        text.setSpan(new RelativeSizeSpan(sizeFactor), amount.length() + 1, text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** Koin setIsViewModel: marks a definition as a ViewModel definition. */
    public static void I(BeanDefinition<?> definition) {
        ModuleExtKt.setIsViewModel(definition);
    }

    /** setIsViewModel of App's thin config.Definition (its BeanDefinition). */
    public static void I(config.Definition<?> definition) {
        I(definition.bean);
    }

    /**
     * The app's openLink: opens url with ACTION_VIEW (the browser, or the app that handles the link); a link on
     * the shop's own host (the online payment) opens on the configured server.
     */
    public static void z(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shop.hyperonline.ShopApiDefinition.onShopServer(context, url))));
    }

    /** The app's price-string-to-int (String.toInt()). */
    public static int H(String price) {
        return Integer.parseInt(price);
    }

    /** The app's dp-to-px: dp in the context's display density, as whole pixels. */
    public static int l(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** The app's HTML-to-text: HtmlCompat.fromHtml in legacy mode (null reads as empty). */
    public static Spanned r(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** Koin getViewModel of an Android component, for the class given, in the ViewModelOwner that owner gives. */
    public static <T extends ViewModel> T q(ComponentCallbacks component, Qualifier qualifier,
            Function0<ViewModelOwner> owner, KClass<T> clazz, Function0<DefinitionParameters> parameters) {
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(component), qualifier, null, owner, clazz, parameters);
    }

    /**
     * Koin measureDuration: runs code and returns how long it took, in ms. Timed here with
     * System.nanoTime, as Koin 3.0.1's own MeasureKt was built against a kotlin.time that
     * Kotlin 2.x changed (IncompatibleClassChangeError on TimeMark).
     */
    public static double w(Function0<Unit> code) {
        long start = System.nanoTime();
        code.invoke();
        return (System.nanoTime() - start) / 1_000_000.0;
    }
}
