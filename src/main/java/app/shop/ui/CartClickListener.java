/*
 * Handles a tap on a product card's add-to-cart area by hiding the card's add-to-cart layout and
 * passing the product and the holder's absolute adapter position to the adapter listener's
 * onProductClick. For an in-stock product it also cancels the holder's pending handler work and
 * resets the count text and add button from the product's count. The constructor used fixes kind:
 * kind 0 also clears the adapter's canRefresh flag, and kind 1 leaves it alone but hides the
 * layout once more before applying a non-null count. Every reference is captured at construction,
 * so the click acts on the product bound at that time.
 */
package app.shop.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.ui.binding.ProductCardBinding;
import app.model.Product;

public final class CartClickListener implements View.OnClickListener {

    public final ProductAdapter owner;

    /**
     * Either 0 or 1, fixed by which constructor ran rather than passed in.
     */
    public final int kind;

    public final ProductCardBinding target;

    public final Product product;

    public final ProductAdapter.DefaultViewHolder holder;

    /**
     * Parameter order alone separates this constructor (adapter first, kind 0) from the next one
     * (binding first, kind 1).
     */
    public CartClickListener(ProductAdapter this_, ProductCardBinding binding, Product product, ProductAdapter.DefaultViewHolder defaultViewHolder) {
        this.kind = 0;
        this.owner = this_;
        this.target = binding;
        this.product = product;
        this.holder = defaultViewHolder;
    }

    public CartClickListener(ProductCardBinding binding, Product product, ProductAdapter this_, ProductAdapter.DefaultViewHolder defaultViewHolder) {
        this.kind = 1;
        this.target = binding;
        this.product = product;
        this.owner = this_;
        this.holder = defaultViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final ProductAdapter this_ = owner;
                final ProductCardBinding $this_apply = target;
                final Product $product = product;
                final ProductAdapter.DefaultViewHolder this$1 = holder;
                k4.c_2.k(this_, "this$0");
                k4.c_2.k($this_apply, "$this_apply");
                k4.c_2.k($product, "$product");
                k4.c_2.k(this$1, "this$1");
                // Cleared before the listener call; kind 1 skips this step.
                this_.canRefresh = false;
                ((CardView) $this_apply.addToCartLayout.container).setVisibility(8);
                // If any of the three flags is set, or k4.c_2.f on the advice value or k4.c_2.e on
                // the remaining amount returns true, the click is only forwarded and the layout
                // stays hidden.
                if ($product.getMarketregulation() || $product.getMelrivan() || $product.getMaster() || k4.c_2.f($product.getAdviceproduct(), true) || k4.c_2.e($product.getRemaining(), 0.0)) {
                    this_.listener.onProductClick($product, this$1.getAbsoluteAdapterPosition());
                } else {
                    Double d = $product.getRemaining();

                    // Remaining is truncated to int, so 0.4 counts as out of stock and 1.7 does
                    // not. A null remaining counts as in stock.
                    boolean isOutOfStock;
                    if (d != null && (int) d.doubleValue() == 0) {
                        isOutOfStock = true;
                    } else {
                        isOutOfStock = false;
                    }
                    // Both outcomes forward the same click. Only the in-stock branch goes on to
                    // touch the handler and the count views.
                    if (isOutOfStock) {
                        this_.listener.onProductClick($product, this$1.getAbsoluteAdapterPosition());
                    } else {
                        this_.listener.onProductClick($product, this$1.getAbsoluteAdapterPosition());

                        // A null token removes every pending callback and message on this holder's
                        // handler, so nothing queued earlier can change these views after the
                        // reset below.
                        this$1.handler.removeCallbacksAndMessages(null);

                        if ($product.getCount() != null) {
                            // With a count of 3 the count text shows and the add button hides;
                            // with 0 it is the other way round. Any count above zero counts as
                            // being in the cart.
                            $this_apply.cartItemCountTv.setVisibility($product.getCount() > 0 ? View.VISIBLE : View.GONE);
                            $this_apply.addToCartBtn.setVisibility($product.getCount() > 0 ? View.GONE : View.VISIBLE);
                        } else {

                            // A null count is treated like an empty cart, and the add-to-cart
                            // layout is hidden again.
                            $this_apply.cartItemCountTv.setVisibility(View.GONE);
                            $this_apply.addToCartBtn.setVisibility(View.VISIBLE);
                            ((CardView) $this_apply.addToCartLayout.container).setVisibility(View.GONE);

                        }
                    }
                }
                break;
            }
            case 1: {
                final ProductCardBinding $this_apply = target;
                final Product $product = product;
                final ProductAdapter this_ = owner;
                final ProductAdapter.DefaultViewHolder this$1 = holder;
                k4.c_2.k($this_apply, "$this_apply");
                k4.c_2.k($product, "$product");
                k4.c_2.k(this_, "this$0");
                k4.c_2.k(this$1, "this$1");
                ((CardView) $this_apply.addToCartLayout.container).setVisibility(8);
                // Same decision as kind 0, made without touching canRefresh first.
                if ($product.getMarketregulation() || $product.getMelrivan() || $product.getMaster() || k4.c_2.f($product.getAdviceproduct(), true) || k4.c_2.e($product.getRemaining(), 0.0)) {
                    this_.listener.onProductClick($product, this$1.getAbsoluteAdapterPosition());
                } else {
                    Double d = $product.getRemaining();
                    boolean isOutOfStock;
                    if (d != null && (int) d.doubleValue() == 0) {
                        isOutOfStock = true;
                    } else {
                        isOutOfStock = false;
                    }
                    if (isOutOfStock) {
                        this_.listener.onProductClick($product, this$1.getAbsoluteAdapterPosition());
                    } else {
                        this_.listener.onProductClick($product, this$1.getAbsoluteAdapterPosition());

                        this$1.handler.removeCallbacksAndMessages(null);

                        if ($product.getCount() != null) {
                            ((CardView) $this_apply.addToCartLayout.container).setVisibility(8);

                            $this_apply.cartItemCountTv.setVisibility($product.getCount() > 0 ? View.VISIBLE : View.GONE);
                            $this_apply.addToCartBtn.setVisibility($product.getCount() > 0 ? View.GONE : View.VISIBLE);
                        } else {

                            $this_apply.cartItemCountTv.setVisibility(View.GONE);
                            $this_apply.addToCartBtn.setVisibility(View.VISIBLE);
                            ((CardView) $this_apply.addToCartLayout.container).setVisibility(View.GONE);

                        }
                    }
                }
                break;
            }
        }
    }
}
