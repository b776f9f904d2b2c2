package androidx.appcompat.widget;

import android.view.View;

import app.ui.binding.ProductCardBinding;

/**
 * ProductAdapter's card (kind 2): 3 s after a count change the quantity stepper folds back into the count badge.
 */
public final class HideViewRunnable implements Runnable {
    public final Object binding;
    public final int kind;

    public HideViewRunnable(Object binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProductCardBinding card = (ProductCardBinding) binding;
        card.addToCartLayout.container.setVisibility(View.GONE);
        card.cartItemCountTv.setVisibility(View.VISIBLE);
    }
}
