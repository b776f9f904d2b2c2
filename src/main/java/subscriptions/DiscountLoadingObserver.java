/*
 * Toggles a discount-code button against its progress bar from a loading flag. invoke treats only
 * Boolean.TRUE as loading and shows the bar; any other value, null included, means done. The
 * button goes INVISIBLE rather than GONE, so it keeps its layout space while the bar shows.
 */
package subscriptions;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import shop.hyperonline.ui.profile.subscription.BuySubscriptionActivity;

/** While a discount code is being checked the progress bar stands in for the code's button. */
public final class DiscountLoadingObserver implements Function1<Object, Object> {
    public final BuySubscriptionActivity activity;
    public final Button button;
    public final ProgressBar progressBar;

    public DiscountLoadingObserver(BuySubscriptionActivity activity, Button button, ProgressBar progressBar) {
        this.activity = activity;
        this.button = button;
        this.progressBar = progressBar;
    }

    @Override
    public Object invoke(Object value) {
        boolean loading = Boolean.TRUE.equals(value);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        button.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
