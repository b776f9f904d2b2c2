/*
 * Unlike that branch, it receives the row's Handler directly and clears canRefresh before any
 * check, so canRefresh ends up false on both the plain path and the eligible path. Eligible
 * products get the row's cart views reset from their count after the click is reported.
 */
package app.shop.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;
import app.ui.binding.ProductRowBinding;
import quantity.QuantityOf;

import k4.c_2;

/**
 * Add-click handler for large rows, with the same eligibility rules as ProductButtonClickListener
 * action 0. It reads the count through QuantityOf.count.
 */
public final class ProductCountListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final Product product;
    public final ProductAdapter.LargeViewHolder holder;
    public final Handler handler;
    public final ProductRowBinding binding;

    public ProductCountListener(ProductAdapter productAdapter, Product product, ProductAdapter.LargeViewHolder largeViewHolder, Handler handler, ProductRowBinding productRowBinding) {
        this.adapter = productAdapter;
        this.product = product;
        this.holder = largeViewHolder;
        this.handler = handler;
        this.binding = productRowBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductAdapter productAdapter = this.adapter;
        Product product = this.product;
        RecyclerView.ViewHolder largeViewHolder = this.holder;
        Handler handler = this.handler;
        ProductRowBinding productRowBinding = this.binding;
        c_2.k(productAdapter, "this$0");
        c_2.k(product, "$product");
        c_2.k(largeViewHolder, "this$1");
        c_2.k(handler, "$handler");
        c_2.k(productRowBinding, "$this_apply");
        productAdapter.canRefresh = false;
        if (!product.getMarketregulation() && !product.getMelrivan() && !product.getMaster() && !c_2.f(product.getAdviceproduct(), Boolean.TRUE) && !c_2.e(product.getRemaining(), 0.0)) {
            Double remaining = product.getRemaining();
            // A remaining value that truncates to 0 takes the plain path: 0.7 does, since (int)
            // 0.7 is 0. A null remaining passes this test.
            if (!(remaining != null && ((int) remaining.doubleValue()) == 0)) {
                productAdapter.listener.onProductClick(product, largeViewHolder.getAbsoluteAdapterPosition());
                // Clears all pending work on the passed-in handler before the views change.
                handler.removeCallbacksAndMessages(null);
                // With no count, only the add button shows, and both the count text and the
                // quantity panel are hidden.
                if (product.getCount() == null) {
                    TextView textView = productRowBinding.cartItemCountTv;
                    textView.setVisibility(8);
                    productRowBinding.addToCartBtn.setVisibility(0);
                    ((CardView) productRowBinding.addToCartLayout.container).setVisibility(8);
                    return;
                }
                ((CardView) productRowBinding.addToCartLayout.container).setVisibility(8);
                TextView textView2 = productRowBinding.cartItemCountTv;
                // QuantityOf.count decides both views. With a count of 2 the count text shows and
                // the add button hides, and with 0 it is the reverse.
                textView2.setVisibility(QuantityOf.count(product) > 0 ? 0 : 8);
                productRowBinding.addToCartBtn.setVisibility(QuantityOf.count(product) > 0 ? 8 : 0);
                return;
            }
        }
        // Products that fail a check only report the click, and their views stay as they are.
        productAdapter.listener.onProductClick(product, largeViewHolder.getAbsoluteAdapterPosition());
    }
}
