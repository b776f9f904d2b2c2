package search;

import android.os.Handler;
import android.view.View;

import app.ui.binding.ItemSearchBinding;
import k4.c_2;
import app.model.Product;
import app.shop.ui.ProductDetailClickListener;

/**
 * Handles a tap on a result's minus button, using the product and the position captured when the
 * listener was built.
 */
public final class ProductClickListener implements View.OnClickListener {
    public final ProductSearchAdapter adapter;
    public final Product product;
    public final int position;
    public final Handler handler;
    public final ItemSearchBinding binding;

    public ProductClickListener(ProductSearchAdapter adapter, Product product, int position, Handler handler, ItemSearchBinding binding) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
        this.handler = handler;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductSearchAdapter adapter = this.adapter;
        Product product = this.product;
        int position = this.position;
        Handler handler = this.handler;
        ItemSearchBinding binding = this.binding;
        c_2.k(adapter, "this$0");
        c_2.k(product, "$product");
        c_2.k(handler, "$handler");
        c_2.k(binding, "$this_apply");
        adapter.deletable = false;
        // The cart listener hears of the change before the row's controls switch over.
        adapter.listener.onRemoveFromCart(product, position);
        // A null token drops every pending callback and message on this handler, so nothing queued
        // earlier runs after the switch below.
        handler.removeCallbacksAndMessages(null);
        // Swaps the count for the spinner and hides the count badge (8 is GONE, 0 is VISIBLE).
        binding.addToCartLayout.cartItemCountTv1.setVisibility(8);
        binding.addToCartLayout.progressBar.setVisibility(0);
        binding.cartItemCountTv.setVisibility(8);
        binding.addToCartLayout.decreaseBtn.setOnClickListener(ProductDetailClickListener.fourthAction);
    }
}
