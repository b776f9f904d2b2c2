/*
 * Sends a decrease for a product in a ProductAdapter, with kind picking the binding: 0 for a
 * ProductItemBinding and any other value for a ProductCardBinding. Each branch clears canRefresh
 * before calling onDecrease, then clears the handler and shows the progress spinner in place of
 * the count. It also gives the decrease button a listener that returns without work, so only the
 * first tap sends a request. The binding arrives as Object and is cast according to the kind.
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

public final class ProductSpinnerRetryListener implements View.OnClickListener {

    public final ProductAdapter owner;

    public final int kind;

    public final Product product;

    /**
     * The position captured at construction, which is passed unchanged to onDecrease.
     */
    public final int position;

    public final Handler handler;

    public final Object target;

    public ProductSpinnerRetryListener(ProductAdapter owner, Product product, int position, Handler handler, Object target, int type) {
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
                // Set to false before the listener call, so the flag is already down when
                // onDecrease runs.
                this_.canRefresh = false;
                this_.listener.onDecrease($product, $position);
                // A null token removes all pending callbacks and messages on this handler.
                $handler.removeCallbacksAndMessages(null);
                ((TextView) $this_apply.addToCartLayout.countTv).setVisibility(8);
                ((SpinKitView) $this_apply.addToCartLayout.progressBar).setVisibility(0);
                // CategoryClickListener.firstAction has kind 0 and returns from default, so
                // further decrease taps do nothing.
                $this_apply.cartItemCountTv.setVisibility(8);
                ((ImageView) $this_apply.addToCartLayout.decreaseBtn).setOnClickListener(CategoryClickListener.firstAction);
                break;
            }
            // Reached for every kind except 0, and the target must then be a ProductCardBinding.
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
                // Same order as kind 0: the flag drops before onDecrease.
                this_.canRefresh = false;
                this_.listener.onDecrease($product, $position);
                $handler.removeCallbacksAndMessages(null);
                ((TextView) $this_apply.addToCartLayout.countTv).setVisibility(8);
                ((SpinKitView) $this_apply.addToCartLayout.progressBar).setVisibility(0);
                // Card variant. It hides countText rather than contentView and installs
                // MelrivanActionClickListener.thirdAction, whose kind 2 branch also just returns.
                $this_apply.cartItemCountTv.setVisibility(8);
                ((ImageView) $this_apply.addToCartLayout.decreaseBtn).setOnClickListener(MelrivanActionClickListener.thirdAction);
                break;
            }
        }
    }
}
