/*
 * Click listener that has ProductAdapter rebind a small product row from the stored product, using
 * the holder's binding, handler and current absolute adapter position.
 */
package app.shop.ui;

import android.view.View;

import k4.Intrinsics;
import app.model.Product;

public final class ProductItemTapListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final Product product;
    public final ProductAdapter.SmallViewHolder holder;

    public ProductItemTapListener(ProductAdapter adapter1, Product product1, ProductAdapter.SmallViewHolder holder1) {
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
        // The position is taken when the click happens, not when the listener is built, so it
        // follows the row if items move.
        adapter1.rebindSmallHolder(product1, viewHolder1.binding, viewHolder1.getAbsoluteAdapterPosition(), viewHolder1.handler);
    }
}
