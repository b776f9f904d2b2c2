/*
 * Routes an item tap to one of three adapters, chosen by kind. Kind 0 asks a ProductAdapter to
 * rebind its default holder, kind 1 reports a category to a SectionAdapter's section listener, and
 * any other kind asks a ProductSearchAdapter to refresh its cart controls. The adapter, model
 * object and view holder are stored untyped and cast inside the branch. They must therefore match
 * the kind given at construction, or the click throws ClassCastException.
 */
package app.shop.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import category.SectionAdapter;
import app.model.Category;
import app.model.Product;
import search.ProductSearchAdapter;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;

    public final Object owner;

    public final Object product;

    public final Object holder;

    public ItemClickListener(RecyclerView.Adapter<?> owner, Object product, RecyclerView.ViewHolder viewHolder, int type) {
        this.kind = type;
        this.owner = owner;
        this.product = product;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final ProductAdapter this_ = (ProductAdapter) owner;
                final Product $product = (Product) product;
                final ProductAdapter.DefaultViewHolder this$1 = (ProductAdapter.DefaultViewHolder) holder;
                k4.c_2.k(this_, "this$0");
                k4.c_2.k($product, "$product");
                k4.c_2.k(this$1, "this$1");
                // Passes the holder's binding, absolute position and handler so that the adapter
                // redraws this row from the product.
                this_.rebindDefaultHolder($product, this$1.binding, this$1.getAbsoluteAdapterPosition(), this$1.handler);
                break;
            }
            case 1: {
                final SectionAdapter this_ = (SectionAdapter) owner;
                final Category $category = (Category) product;
                final SectionAdapter.SectionViewHolder this$1 = (SectionAdapter.SectionViewHolder) holder;
                k4.c_2.k(this_, "this$0");
                k4.c_2.k($category, "$category");
                k4.c_2.k(this$1, "this$1");
                SectionAdapter.SectionClickListener sectionClickListener = this_.listener;
                // When no section listener is set, the tap is dropped.
                if (sectionClickListener != null) {
                    // This branch uses getAdapterPosition, unlike the product branches, which use
                    // getAbsoluteAdapterPosition.
                    sectionClickListener.onSectionClick($category, this$1.getAdapterPosition());
                    break;
                } else  {
                    break;
                }
            }
            // Every kind other than 0 and 1 lands here, so an unexpected kind is treated as a
            // search row.
            default: {
                final ProductSearchAdapter this_ = (ProductSearchAdapter) owner;
                final Product $product = (Product) product;
                final ProductSearchAdapter.ProductViewHolder this$1 = (ProductSearchAdapter.ProductViewHolder) holder;
                k4.c_2.k(this_, "this$0");
                k4.c_2.k($product, "$product");
                k4.c_2.k(this$1, "this$1");
                this_.updateCartControls($product, this$1.binding, this$1.getAbsoluteAdapterPosition(), this$1.handler);
                break;
            }
        }
    }
}
