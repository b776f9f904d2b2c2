/*
 * Increase-button click handler for ProductAdapter, with action 0 for large rows and any other
 * value for small items. Both branches report onIncrease with the holder's absolute adapter
 * position, read at tap time. They then point the increase button at a static listener so a second
 * tap does not reach this one. Only the small-item branch cancels the holder's queued work and
 * swaps the count for a spinner; the large-row branch sets canRefresh to true instead.
 */
package app.shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.ProductRowBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import k4.c_2;

public final class ProductClickHandler implements View.OnClickListener {
    public final int action;
    public final ProductAdapter adapter;
    public final Product product;
    public final Object holder;
    public final Object binding;

    /**
     * The holder and binding must match the action: LargeViewHolder with ProductRowBinding for 0,
     * and SmallViewHolder with ProductItemBinding otherwise.
     */
    public ProductClickHandler(ProductAdapter productAdapter, Product product, RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        this.action = i;
        this.adapter = productAdapter;
        this.product = product;
        this.holder = viewHolder;
        this.binding = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProductAdapter productAdapter = this.adapter;
                Product product = this.product;
                ProductAdapter.LargeViewHolder largeViewHolder = (ProductAdapter.LargeViewHolder) this.holder;
                ProductRowBinding productRowBinding = (ProductRowBinding) this.binding;
                c_2.k(productAdapter, "this$0");
                c_2.k(product, "$product");
                c_2.k(largeViewHolder, "this$1");
                c_2.k(productRowBinding, "$this_apply");
                productAdapter.listener.onIncrease(product, largeViewHolder.getAbsoluteAdapterPosition());
                // canRefresh is set only after onIncrease has returned.
                productAdapter.canRefresh = true;
                ImageView imageView = (ImageView) productRowBinding.addToCartLayout.increaseBtn;
                imageView.setOnClickListener(DetailClickListener.thirdAction);
                break;
            default:
                ProductAdapter productAdapter2 = this.adapter;
                Product product2 = this.product;
                ProductAdapter.SmallViewHolder smallViewHolder = (ProductAdapter.SmallViewHolder) this.holder;
                ProductItemBinding productItemBinding = (ProductItemBinding) this.binding;
                int i = ProductAdapter.SmallViewHolder.ITEM_TYPE;
                c_2.k(productAdapter2, "this$0");
                c_2.k(product2, "$product");
                c_2.k(smallViewHolder, "this$1");
                c_2.k(productItemBinding, "$this_apply");
                productAdapter2.listener.onIncrease(product2, smallViewHolder.getAbsoluteAdapterPosition());
                // A null token clears every pending callback and message on the handler, so
                // earlier queued work for this item is dropped.
                smallViewHolder.handler.removeCallbacksAndMessages(null);
                TextView textView = (TextView) productItemBinding.addToCartLayout.countTv;
                // The count text becomes GONE and the spinner VISIBLE, and the item's second count
                // text is hidden as well.
                textView.setVisibility(8);
                SpinKitView spinKitView = (SpinKitView) productItemBinding.addToCartLayout.progressBar;
                spinKitView.setVisibility(0);
                productItemBinding.cartItemCountTv.setVisibility(8);
                ImageView imageView2 = (ImageView) productItemBinding.addToCartLayout.increaseBtn;
                imageView2.setOnClickListener(MelrivanClickListener.firstAction);
                break;
        }
    }
}
