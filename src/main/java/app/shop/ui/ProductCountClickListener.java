/*
 * Handles a tap on a ProductAdapter item. It reports the click to the adapter listener with the
 * row's current position. For products that can be added, it also cancels the row's pending
 * handler work and sets the add button, count text and stepper visibility from the product's
 * count. The two constructors differ only in argument order, which picks variant 0 or 1. Variant 0
 * also sets the adapter's canRefresh to false first; otherwise the logic is the same for both.
 */
package app.shop.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.ui.binding.ProductItemBinding;
import k4.Intrinsics;
import app.model.Product;

/**
 * Click listener for product count click
 */
public final class ProductCountClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final Product product;
    public final ProductAdapter.SmallViewHolder viewHolder;
    public final ProductItemBinding binding;

    /**
     * 0 comes from the adapter-first constructor and 1 from the product-first one.
     */
    public final int variant;

    public ProductCountClickListener(ProductAdapter adapter1, Product product1, ProductAdapter.SmallViewHolder viewHolder1, ProductItemBinding productItemBinding) {
        this.variant = 0;
        this.adapter = adapter1;
        this.product = product1;
        this.viewHolder = viewHolder1;
        this.binding = productItemBinding;
    }

    public ProductCountClickListener(Product product1, ProductAdapter adapter1, ProductAdapter.SmallViewHolder viewHolder1, ProductItemBinding productItemBinding) {
        this.variant = 1;
        this.product = product1;
        this.adapter = adapter1;
        this.viewHolder = viewHolder1;
        this.binding = productItemBinding;
    }

    @Override
    public final void onClick(View view) {
        // Both variants run the same checks. A product that is flagged marketregulation, melrivan,
        // master or adviceproduct, or that has no stock, only gets onCountClick, and its views are
        // left unchanged.
        boolean z10 = true;
        switch (variant) {
            case 0: {
                Intrinsics.k(adapter, "this$0");
                Intrinsics.k(product, "$product");
                Intrinsics.k(viewHolder, "this$1");
                Intrinsics.k(binding, "$this_apply");
                adapter.canRefresh = false;
                if (!product.getMarketregulation() && !product.getMelrivan() && !product.getMaster() && !Intrinsics.f(product.getAdviceproduct(), Boolean.TRUE) && !Intrinsics.e(product.getRemaining(), 0.0)) {
                    Double remaining = product.getRemaining();
                    // The inner test is true only when remaining is non-null and truncates to 0.
                    // For example, remaining 0.4 gives (int) 0, so the tap falls through to the
                    // plain onProductClick below, while a null remaining counts as in stock.
                    if (!(remaining == null || ((int) remaining.doubleValue()) != 0 ? false : z10)) {
                        adapter.listener.onProductClick(product, viewHolder.getAbsoluteAdapterPosition());
                        // Cancelled after the listener call, so nothing queued earlier on this
                        // row's handler runs after the views are set below.
                        viewHolder.handler.removeCallbacksAndMessages((Object) null);
                        // With a known count the stepper card is hidden. A count above 0 shows the
                        // count text, and 0 or less shows the add button.
                        if (product.getCount() != null) {
                            ((CardView) binding.addToCartLayout.container).setVisibility(8);
                            binding.cartItemCountTv.setVisibility(product.getCount().intValue() > 0 ? 0 : 8);
                            binding.addToCartBtn.setVisibility(product.getCount().intValue() > 0 ? 8 : 0);
                            return;
                        }
                        // A null count shows only the add button.
                        binding.cartItemCountTv.setVisibility(8);
                        binding.addToCartBtn.setVisibility(0);
                        ((CardView) binding.addToCartLayout.container).setVisibility(8);
                        return;
                    }
                }
                // Blocked products still report the click, with the same current position, but
                // nothing on the row changes.
                adapter.listener.onProductClick(product, viewHolder.getAbsoluteAdapterPosition());
                return;
            }
            default: {
                Intrinsics.k(product, "$product");
                Intrinsics.k(adapter, "this$0");
                Intrinsics.k(viewHolder, "this$1");
                Intrinsics.k(binding, "$this_apply");
                // Same checks and view updates as variant 0, but canRefresh is left as it is.
                if (!product.getMarketregulation() && !product.getMelrivan() && !product.getMaster() && !Intrinsics.f(product.getAdviceproduct(), Boolean.TRUE) && !Intrinsics.e(product.getRemaining(), 0.0)) {
                    Double remaining2 = product.getRemaining();
                    if (!(remaining2 == null || ((int) remaining2.doubleValue()) != 0 ? false : z10)) {
                        adapter.listener.onProductClick(product, viewHolder.getAbsoluteAdapterPosition());
                        viewHolder.handler.removeCallbacksAndMessages((Object) null);
                        if (product.getCount() != null) {
                            ((CardView) binding.addToCartLayout.container).setVisibility(8);
                            binding.cartItemCountTv.setVisibility(product.getCount().intValue() > 0 ? 0 : 8);
                            binding.addToCartBtn.setVisibility(product.getCount().intValue() > 0 ? 8 : 0);
                            return;
                        }
                        binding.cartItemCountTv.setVisibility(8);
                        binding.addToCartBtn.setVisibility(0);
                        ((CardView) binding.addToCartLayout.container).setVisibility(8);
                        return;
                    }
                }
                adapter.listener.onProductClick(product, viewHolder.getAbsoluteAdapterPosition());
                return;
            }
        }
    }
}
