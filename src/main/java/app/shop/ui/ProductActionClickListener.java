/*
 * Handles two product-list click actions, chosen by variant. Variant 0 is the minus button of a
 * ProductAdapter item, which reports a decrease and puts the row into a loading state. Any other
 * variant is a ProductSearchAdapter item tap, which reports a selection and updates the
 * add-to-cart views from the product's count. The owner, holder and binding fields change type
 * with the variant, so constructor arguments must be ordered to match.
 */
package app.shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.binding.ItemSearchBinding;
import app.ui.binding.ProductItemBinding;
import k4.Intrinsics;
import app.model.Product;
import search.ProductSearchAdapter;

/**
 * Click listener for product item actions in the product and search lists
 */
public final class ProductActionClickListener implements View.OnClickListener {
    /**
     * For variant 0 this is the ProductAdapter; otherwise it is the
     * ProductSearchAdapter.ProductViewHolder.
     */
    public final Object owner;
    public final Product product;
    /**
     * For variant 0 this is the ProductAdapter.SmallViewHolder; otherwise it is the
     * ProductSearchAdapter.
     */
    public final Object holder;
    public final Object binding;

    public final int variant;

    public ProductActionClickListener(Object owner1, Product product1, Object holder1, Object binding1, int i10) {
        this.variant = i10;
        this.owner = owner1;
        this.product = product1;
        this.holder = holder1;
        this.binding = binding1;
    }

    @Override
    public final void onClick(View view) {
        boolean z10 = false;
        switch (variant) {
            case 0: {
                ProductAdapter adapter1 = (ProductAdapter) owner;
                Product product1 = product;
                ProductAdapter.SmallViewHolder viewHolder1 = (ProductAdapter.SmallViewHolder) holder;
                ProductItemBinding productItemBinding = (ProductItemBinding) binding;
                Intrinsics.k(adapter1, "this$0");
                Intrinsics.k(product1, "$product");
                Intrinsics.k(viewHolder1, "this$1");
                Intrinsics.k(productItemBinding, "$this_apply");
                adapter1.canRefresh = false;
                // The position is read when the click happens, so it matches the row's current
                // place in the adapter.
                adapter1.listener.onDecrease(product1, viewHolder1.getAbsoluteAdapterPosition());
                // Drops every pending callback and message on the row's handler, so nothing queued
                // earlier runs on the row while it shows the loading state.
                viewHolder1.handler.removeCallbacksAndMessages((Object) null);
                ((TextView) productItemBinding.addToCartLayout.countTv).setVisibility(8);
                ((SpinKitView) productItemBinding.addToCartLayout.progressBar).setVisibility(0);
                // While loading, further taps on the minus button do nothing.
                productItemBinding.cartItemCountTv.setVisibility(8);
                ((ImageView) productItemBinding.addToCartLayout.decreaseBtn).setOnClickListener(CategoryClickListener.firstAction);
                return;
            }
            default: {
                ProductSearchAdapter.ProductViewHolder productViewHolder = (ProductSearchAdapter.ProductViewHolder) owner;
                Product product2 = product;
                ProductSearchAdapter adapter2 = (ProductSearchAdapter) holder;
                ItemSearchBinding itemSearchBinding = (ItemSearchBinding) binding;
                Intrinsics.k(productViewHolder, "this$0");
                Intrinsics.k(product2, "$product");
                Intrinsics.k(adapter2, "this$1");
                Intrinsics.k(itemSearchBinding, "$this_apply");
                productViewHolder.handler.removeCallbacksAndMessages((Object) null);
                // Flagged products fail here. A null remaining passes, and a fraction below 1 is
                // caught by the int cast below: for example 0.6 becomes 0 and counts as out of
                // stock.
                if (!product2.getMarketregulation() && !product2.getMelrivan() && !product2.getMaster() && !Intrinsics.f(product2.getAdviceproduct(), Boolean.TRUE) && !Intrinsics.e(product2.getRemaining(), 0.0)) {
                    Double remaining = product2.getRemaining();
                    if (remaining != null && ((int) remaining.doubleValue()) == 0) {
                        z10 = true;
                    }
                    if (!z10) {
                        adapter2.listener.onProductSelected(product2);
                        // A count above 0 shows the count text and hides the add button, and a
                        // count of 0 does the opposite. The add-to-cart stepper is hidden in both
                        // cases.
                        if (product2.getCount() != null) {
                            itemSearchBinding.addToCartLayout.addToCartLayout.setVisibility(8);
                            itemSearchBinding.cartItemCountTv.setVisibility(product2.getCount().intValue() > 0 ? 0 : 8);
                            itemSearchBinding.addToCartBtn.setVisibility(product2.getCount().intValue() > 0 ? 8 : 0);
                            return;
                        }
                        // A null count is treated as not in the cart.
                        itemSearchBinding.cartItemCountTv.setVisibility(8);
                        itemSearchBinding.addToCartBtn.setVisibility(0);
                        itemSearchBinding.addToCartLayout.addToCartLayout.setVisibility(8);
                        return;
                    }
                }
                // Products that fail the checks still reach onProductSelected when a listener is
                // set, but the row's views are left unchanged.
                ProductSearchAdapter.ProductActionListener searchListener = adapter2.listener;
                if (searchListener != null) {
                    searchListener.onProductSelected(product2);
                    return;
                }
                return;
            }
        }
    }
}
