package androidx.emoji2.text;

import android.view.View;

import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProductItemBinding;

/**
 * ProductAdapter: kind 1 (small item, after 3 s) folds the stepper back into the count badge; kind 2 (card, count gone) closes the stepper.
 */
public final class ResetViewRunnable implements Runnable {
    public final Object binding;
    public final int kind;

    public ResetViewRunnable(Object binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ProductItemBinding item = (ProductItemBinding) binding;
            item.addToCartLayout.container.setVisibility(View.GONE);
            item.cartItemCountTv.setVisibility(View.VISIBLE);
        } else {
            ((ProductCardBinding) binding).addToCartLayout.container.setVisibility(View.GONE);
        }
    }
}
