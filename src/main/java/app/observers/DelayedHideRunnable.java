package app.observers;

import android.view.View;

import app.ui.binding.ItemSearchBinding;
import search.ProductSearchAdapter;

/**
 * Kind 3: collapses a search result row's +/- controls 3 s after they opened or changed. The count
 * badge comes back when the product is in the basket, and the adapter's deletable flag is cleared.
 */
public final class DelayedHideRunnable implements Runnable {
    public final ItemSearchBinding binding;
    public final ProductSearchAdapter adapter;
    public final int kind;

    public DelayedHideRunnable(ItemSearchBinding binding, ProductSearchAdapter adapter, int kind) {
        this.binding = binding;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        binding.addToCartLayout.addToCartLayout.setVisibility(View.GONE);
        boolean inBasket = binding.addToCartBtn.getVisibility() != View.VISIBLE;
        binding.cartItemCountTv.setVisibility(inBasket ? View.VISIBLE : View.GONE);
        adapter.deletable = false;
    }
}
