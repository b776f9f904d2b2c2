/*
 * Sends an increase for a product in a ProductAdapter, with kind choosing the layout: kind 0 works
 * on a ProductItemBinding and any other kind on a ProductCardBinding. In both cases the listener
 * call comes first. Then the row's handler is cleared, the count text gives way to a progress
 * spinner, and the increase button gets a listener that does nothing. The binding is held as
 * Object and cast in onClick, so it must match the kind.
 */
package app.shop.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProductItemBinding;
import app.model.Product;

public final class ProductSpinnerClickListener implements View.OnClickListener {

    public final ProductAdapter owner;

    public final int kind;

    public final Product product;

    public final int position;

    public final Handler handler;

    public final Object target;

    /**
     * The type argument becomes kind. The target must be a ProductItemBinding when kind is 0 and a
     * ProductCardBinding otherwise.
     */
    public ProductSpinnerClickListener(ProductAdapter owner, Product product, int position, Handler handler, Object target, int type) {
        this.kind = type;
        this.owner = owner;
        this.product = product;
        this.position = position;
        this.handler = handler;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final ProductAdapter this_ = owner;
                final Product $product = product;
                final int $position = position;
                final Handler $handler = handler;
                final ProductItemBinding $this_apply = (ProductItemBinding) target;
                k4.c_2.k(this_, "this$0");
                k4.c_2.k($product, "$product");
                k4.c_2.k($handler, "$handler");
                k4.c_2.k($this_apply, "$this_apply");
                // There is no canRefresh change here, unlike in the decrease path.
                this_.listener.onIncrease($product, $position);
                // Clears every pending callback and message on the handler, so older queued work
                // cannot undo the loading state.
                $handler.removeCallbacksAndMessages(null);
                ((TextView) $this_apply.addToCartLayout.countTv).setVisibility(8);
                ((SpinKitView) $this_apply.addToCartLayout.progressBar).setVisibility(0);
                // ActionClickListener.firstAction, installed next, does nothing, so further
                // increase taps are ignored.
                $this_apply.cartItemCountTv.setVisibility(8);
                ((ImageView) $this_apply.addToCartLayout.increaseBtn).setOnClickListener(ActionClickListener.firstAction);
                break;
            }
            default: {
                final ProductAdapter this_ = owner;
                final Product $product = product;
                final int $position = position;
                final Handler $handler = handler;
                final ProductCardBinding $this_apply = (ProductCardBinding) target;
                k4.c_2.k(this_, "this$0");
                k4.c_2.k($product, "$product");
                k4.c_2.k($handler, "$handler");
                k4.c_2.k($this_apply, "$this_apply");
                this_.listener.onIncrease($product, $position);
                $handler.removeCallbacksAndMessages(null);
                ((TextView) $this_apply.addToCartLayout.countTv).setVisibility(8);
                ((SpinKitView) $this_apply.addToCartLayout.progressBar).setVisibility(0);
                // AllActionClickListener.secondAction, installed next, has kind 1 and only breaks.
                $this_apply.cartItemCountTv.setVisibility(8);
                ((ImageView) $this_apply.addToCartLayout.increaseBtn).setOnClickListener(AllActionClickListener.secondAction);
                break;
            }
        }
    }
}
