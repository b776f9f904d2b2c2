package helpers;

import android.view.View;

import app.shop.ui.ProductAdapter;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.ProductRowBinding;

/**
 * Posted 3 s after ProductAdapter opens a stepper: it folds the stepper back into the count badge
 * and clears canRefresh. Kind 2 takes the card binding, kind 1 the small item binding and kind 0
 * the large row binding.
 */
public final class CardAnimationRunnable implements Runnable {
    public final Object binding;
    public final ProductAdapter adapter;
    public final int kind;

    public CardAnimationRunnable(Object binding, ProductAdapter adapter, int kind) {
        this.binding = binding;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ProductCardBinding card = (ProductCardBinding) binding;
            card.addToCartLayout.container.setVisibility(View.GONE);
            card.cartItemCountTv.setVisibility(View.VISIBLE);
        } else if (kind == 0) {
            ProductRowBinding row = (ProductRowBinding) binding;
            row.addToCartLayout.container.setVisibility(View.GONE);
            row.cartItemCountTv.setVisibility(View.VISIBLE);
        } else {
            ProductItemBinding item = (ProductItemBinding) binding;
            item.addToCartLayout.container.setVisibility(View.GONE);
            item.cartItemCountTv.setVisibility(View.VISIBLE);
        }
        adapter.canRefresh = false;
    }
}
