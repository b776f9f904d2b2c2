/*
 * Click listener that asks ProductAdapter to rebind one small product row, passing the stored
 * product, the holder's binding and handler, and the holder's position at the time of the click.
 */
package app.shop.ui;

import android.view.View;

import k4.Intrinsics;
import app.model.Product;

/**
 * Click listener that rebinds a product's small view holder
 */
public final class ProductItemClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final Product product;
    public final ProductAdapter.SmallViewHolder holder;

    public ProductItemClickListener(ProductAdapter adapter1, Product product1, ProductAdapter.SmallViewHolder holder1) {
        this.adapter = adapter1;
        this.product = product1;
        this.holder = holder1;
    }

    @Override
    public final void onClick(View view) {
        ProductAdapter adapter1 = this.adapter;
        Product product1 = this.product;
        ProductAdapter.SmallViewHolder viewHolder1 = this.holder;
        Intrinsics.k(adapter1, "this$0");
        Intrinsics.k(product1, "$product");
        Intrinsics.k(viewHolder1, "this$1");
        // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is no
        // longer bound.
        adapter1.rebindSmallHolder(product1, viewHolder1.binding, viewHolder1.getAbsoluteAdapterPosition(), viewHolder1.handler);
    }
}
