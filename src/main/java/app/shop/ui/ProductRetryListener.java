/*
 * Handles two cart taps, selected by kind. Kind 0 sends a decrease for a product row in a
 * ProductAdapter, and any other kind sends an add-to-cart for a search row in a
 * ProductSearchAdapter. Both branches clear the handler, hide the count text and show a progress
 * spinner. Both then give the tapped button a listener that does nothing, so a second tap cannot
 * send another request. The owner and binding are stored as Object and cast inside the branch, so
 * they must fit the kind.
 */
package app.shop.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.binding.ItemSearchBinding;
import app.ui.binding.ProductRowBinding;
import app.model.Product;
import search.ProductSearchAdapter;

public final class ProductRetryListener implements View.OnClickListener {

    public final int kind;

    public final Product product;

    public final int position;

    public final Handler handler;

    public final Object owner;

    public final Object target;

    /**
     * Kind 0 needs a ProductAdapter with a ProductRowBinding; other kinds need a
     * ProductSearchAdapter with an ItemSearchBinding.
     */
    public ProductRetryListener(RecyclerView.Adapter<?> owner, Product product, int position, Handler handler, Object target, int type) {
        this.kind = type;
        this.product = product;
        this.position = position;
        this.handler = handler;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final ProductAdapter this_ = (ProductAdapter) owner;
                final Product $product = product;
                final int $position = position;
                final Handler $handler = handler;
                final ProductRowBinding $this_apply = (ProductRowBinding) target;
                k4.c_2.k(this_, "this$0");
                k4.c_2.k($product, "$product");
                k4.c_2.k($handler, "$handler");
                k4.c_2.k($this_apply, "$this_apply");
                // The flag is cleared before onDecrease, as in ProductSpinnerRetryListener. The
                // default branch sets no such flag.
                this_.canRefresh = false;
                this_.listener.onDecrease($product, $position);
                // A null token removes every pending callback and message on this row's handler.
                $handler.removeCallbacksAndMessages(null);
                ((TextView) $this_apply.addToCartLayout.countTv).setVisibility(8);
                ((SpinKitView) $this_apply.addToCartLayout.progressBar).setVisibility(0);
                $this_apply.cartItemCountTv.setVisibility(8);
                ((ImageView) $this_apply.addToCartLayout.decreaseBtn).setOnClickListener(DetailClickListener.firstAction);
                break;
            }
            // Every kind except 0 is handled as a search row.
            default: {
                final ProductSearchAdapter this_ = (ProductSearchAdapter) owner;
                final Product $product = product;
                final int $position = position;
                final Handler $handler = handler;
                final ItemSearchBinding $this_apply = (ItemSearchBinding) target;
                k4.c_2.k(this_, "this$0");
                k4.c_2.k($product, "$product");
                k4.c_2.k($handler, "$handler");
                k4.c_2.k($this_apply, "$this_apply");
                this_.listener.onAddToCart($product, $position);
                $handler.removeCallbacksAndMessages(null);
                $this_apply.addToCartLayout.cartItemCountTv1.setVisibility(8);
                $this_apply.addToCartLayout.progressBar.setVisibility(0);
                // Same loading state for the search row. MelrivanClickListener.fourthAction has
                // kind 3, which reaches that class's empty default branch, so repeat add taps do
                // nothing.
                $this_apply.cartItemCountTv.setVisibility(8);
                $this_apply.addToCartLayout.increaseBtn.setOnClickListener(MelrivanClickListener.fourthAction);
                break;
            }
        }
    }
}
