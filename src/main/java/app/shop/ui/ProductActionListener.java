/*
 * Click handler for the increase or add-to-cart button in three product lists, chosen by the
 * action number: 0 for small ProductAdapter items, 1 for its default cards, and any other value
 * for ProductSearchAdapter rows. Each branch casts its stored adapter, holder and binding, reports
 * the product with the holder's absolute adapter position, then points the tapped button at a
 * static listener so a second tap does not reach this one. Branch 1 and the search branch also
 * cancel the holder's queued work and show a spinner in place of the count.
 */
package app.shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;
import app.ui.binding.ItemSearchBinding;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProductItemBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import k4.c_2;

import search.ProductSearchAdapter;

public final class ProductActionListener implements View.OnClickListener {
    public final int action;
    public final Object adapter;
    public final Product product;
    public final Object holder;
    public final Object binding;

    /**
     * The holder and binding must match the action's types, and they are cast only when clicked.
     */
    public ProductActionListener(RecyclerView.Adapter adapter, Product product, RecyclerView.ViewHolder viewHolder, Object obj2, int i) {
        this.action = i;
        this.adapter = adapter;
        this.product = product;
        this.holder = viewHolder;
        this.binding = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProductAdapter productAdapter = (ProductAdapter) this.adapter;
                Product product = this.product;
                ProductAdapter.SmallViewHolder smallViewHolder = (ProductAdapter.SmallViewHolder) this.holder;
                ProductItemBinding productItemBinding = (ProductItemBinding) this.binding;
                c_2.k(productAdapter, "this$0");
                c_2.k(product, "$product");
                c_2.k(smallViewHolder, "this$1");
                c_2.k(productItemBinding, "$this_apply");
                // The position is read at tap time, so it reflects any moves made after the row
                // was bound.
                productAdapter.listener.onIncrease(product, smallViewHolder.getAbsoluteAdapterPosition());
                // This branch sets canRefresh after notifying the listener and leaves the count
                // and the spinner as they are.
                productAdapter.canRefresh = true;
                ImageView imageView = (ImageView) productItemBinding.addToCartLayout.increaseBtn;
                imageView.setOnClickListener(AllActionClickListener.fourthAction);
                return;
            case 1:
                ProductAdapter productAdapter2 = (ProductAdapter) this.adapter;
                Product product2 = this.product;
                ProductAdapter.DefaultViewHolder defaultViewHolder = (ProductAdapter.DefaultViewHolder) this.holder;
                ProductCardBinding productCardBinding = (ProductCardBinding) this.binding;
                int i = ProductAdapter.DefaultViewHolder.ITEM_TYPE;
                c_2.k(productAdapter2, "this$0");
                c_2.k(product2, "$product");
                c_2.k(defaultViewHolder, "this$1");
                c_2.k(productCardBinding, "$this_apply");
                productAdapter2.listener.onIncrease(product2, defaultViewHolder.getAbsoluteAdapterPosition());
                // A null token removes every pending callback and message on the holder's handler,
                // so nothing queued earlier for this card runs after the tap.
                defaultViewHolder.handler.removeCallbacksAndMessages(null);
                TextView textView = (TextView) productCardBinding.addToCartLayout.countTv;
                // 8 is GONE and 0 is VISIBLE. The count text leaves the layout, the spinner takes
                // its place, and the second count text is hidden too.
                textView.setVisibility(8);
                SpinKitView spinKitView = (SpinKitView) productCardBinding.addToCartLayout.progressBar;
                spinKitView.setVisibility(0);
                productCardBinding.cartItemCountTv.setVisibility(8);
                ImageView imageView2 = (ImageView) productCardBinding.addToCartLayout.increaseBtn;
                imageView2.setOnClickListener(ProductDetailClickListener.secondAction);
                return;
            default:
                ProductSearchAdapter productSearchAdapter = (ProductSearchAdapter) this.adapter;
                Product product3 = this.product;
                ProductSearchAdapter.ProductViewHolder productViewHolder = (ProductSearchAdapter.ProductViewHolder) this.holder;
                ItemSearchBinding itemSearchBinding = (ItemSearchBinding) this.binding;
                int i2 = ProductSearchAdapter.ProductViewHolder.ITEM_VIEW_TYPE;
                c_2.k(productSearchAdapter, "this$0");
                c_2.k(product3, "$product");
                c_2.k(productViewHolder, "this$1");
                c_2.k(itemSearchBinding, "$this_apply");
                // Search rows report through onAddToCart rather than onIncrease.
                productSearchAdapter.listener.onAddToCart(product3, productViewHolder.getAbsoluteAdapterPosition());
                productViewHolder.handler.removeCallbacksAndMessages(null);
                itemSearchBinding.addToCartLayout.cartItemCountTv1.setVisibility(8);
                itemSearchBinding.addToCartLayout.progressBar.setVisibility(0);
                itemSearchBinding.cartItemCountTv.setVisibility(8);
                itemSearchBinding.addToCartLayout.increaseBtn.setOnClickListener(AllActionClickListener.eighthAction);
                return;
        }
    }
}
