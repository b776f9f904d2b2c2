/*
 * Increase-button click handler for a ProductAdapter large row. It reports onIncrease with the
 * holder's absolute position, read at tap time, drops all work queued on the given handler and
 * shows a spinner in place of both count texts. It then moves the increase button to
 * MixedActionClickListener.secondAction, so further taps skip this listener. It leaves canRefresh
 * untouched.
 */
package app.shop.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;
import app.ui.binding.ProductRowBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import k4.c_2;

public final class ProductSelectListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final Product product;
    public final ProductAdapter.LargeViewHolder holder;
    public final Handler handler;
    public final ProductRowBinding binding;

    public ProductSelectListener(ProductAdapter productAdapter, Product product, ProductAdapter.LargeViewHolder largeViewHolder, Handler handler, ProductRowBinding productRowBinding) {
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
        productAdapter.listener.onIncrease(product, largeViewHolder.getAbsoluteAdapterPosition());
        // The null token matches every pending callback and message, so nothing posted earlier on
        // this handler runs after the tap.
        handler.removeCallbacksAndMessages(null);
        TextView textView = (TextView) productRowBinding.addToCartLayout.countTv;
        // 8 is GONE, so the count text leaves the layout, and 0 is VISIBLE for the spinner.
        textView.setVisibility(8);
        SpinKitView spinKitView = (SpinKitView) productRowBinding.addToCartLayout.progressBar;
        spinKitView.setVisibility(0);
        productRowBinding.cartItemCountTv.setVisibility(8);
        ImageView imageView = (ImageView) productRowBinding.addToCartLayout.increaseBtn;
        imageView.setOnClickListener(MixedActionClickListener.secondAction);
    }
}
