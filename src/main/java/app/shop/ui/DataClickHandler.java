/*
 * Shared click listener whose action number, fixed at construction, decides which adapter and item
 * types the two stored Objects are cast to and which listener method the click reaches. The casts
 * happen in onClick, so a mismatched adapter or item fails with ClassCastException on the first
 * tap, not when the listener is built.
 */
package app.shop.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.CartAdapter;
import app.model.Melrivan;
import app.model.Product;
import app.model.Slide;

import melrivan.ui.ProductAdapter;

import k4.c_2;

/**
 * Action 0 expects ImageBannerAdapter with a Slide, and 1 expects CartAdapter with a Product. Any
 * other value expects melrivan.ui.ProductAdapter with a Melrivan. That adapter is a different class
 * from the same-named one in this package.
 */
public final class DataClickHandler implements View.OnClickListener {
    public final int action;
    public final Object adapter;
    public final Object item;

    /**
     * The adapter is kept as a plain Object, and nothing here checks that it matches the action.
     */
    public DataClickHandler(RecyclerView.Adapter adapter, Object obj, int i) {
        this.action = i;
        this.adapter = adapter;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ImageBannerAdapter imageBannerAdapter = (ImageBannerAdapter) this.adapter;
                Slide slide = (Slide) this.item;
                c_2.k(imageBannerAdapter, "this$0");
                c_2.k(slide, "$data");
                imageBannerAdapter.listener.onProductClick(slide);
                return;
            case 1:
                CartAdapter cartAdapter = (CartAdapter) this.adapter;
                Product product = (Product) this.item;
                int i = CartAdapter.CartItemViewHolder.VIEW_TYPE_ITEM;
                c_2.k(cartAdapter, "this$0");
                c_2.k(product, "$product");
                // The listener receives the same Product instance this row was built with.
                cartAdapter.listener.onDeleteClick(product);
                return;
            default:
                ProductAdapter productAdapter = (ProductAdapter) this.adapter;
                Melrivan melrivan = (Melrivan) this.item;
                int i2 = ProductAdapter.ProductViewHolder.viewType;
                c_2.k(productAdapter, "this$0");
                c_2.k(melrivan, "$product");
                ProductAdapter.OnProductClickListener onProductClickListener = productAdapter.clickListener;
                // Only this branch tolerates an adapter with no click listener set, and the tap is
                // then ignored.
                if (onProductClickListener != null) {
                    onProductClickListener.onProductClick(melrivan);
                    return;
                }
                return;
        }
    }
}
