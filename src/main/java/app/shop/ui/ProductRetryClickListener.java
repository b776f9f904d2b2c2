/*
 * Handles a tap on a product row's increase button by asking the adapter listener to increase the
 * product and cancelling the row handler's pending work. It then swaps the count text for a
 * progress spinner and disables further increase taps. Every reference, including the position, is
 * fixed when the listener is built.
 */
package app.shop.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.binding.ProductRowBinding;
import app.model.Product;

public final class ProductRetryClickListener implements View.OnClickListener {

    public final ProductAdapter owner;

    public final Product product;

    public final int position;

    public final Handler handler;

    public final ProductRowBinding target;

    public ProductRetryClickListener(ProductAdapter owner, Product product, int position, Handler handler, ProductRowBinding binding) {
        this.owner = owner;
        this.product = product;
        this.position = position;
        this.handler = handler;
        this.target = binding;
    }

    @Override
    public final void onClick(View view) {
        final ProductAdapter this_ = owner;
        final Product $product = product;
        final int $position = position;
        final Handler $handler = handler;
        final ProductRowBinding $this_apply = target;
        k4.c_2.k(this_, "this$0");
        k4.c_2.k($product, "$product");
        k4.c_2.k($handler, "$handler");
        k4.c_2.k($this_apply, "$this_apply");
        // The position is the value passed at construction, not the holder's current one. Unlike
        // the decrease listeners, this one leaves canRefresh unchanged.
        this_.listener.onIncrease($product, $position);
        // Removing every callback and message with a null token keeps earlier queued work from
        // overriding the loading state shown next.
        $handler.removeCallbacksAndMessages(null);
        ((TextView) $this_apply.addToCartLayout.countTv).setVisibility(8);
        ((SpinKitView) $this_apply.addToCartLayout.progressBar).setVisibility(0);
        $this_apply.cartItemCountTv.setVisibility(8);
        ((ImageView) $this_apply.addToCartLayout.increaseBtn).setOnClickListener(MixedActionClickListener.firstAction);
    }
}
