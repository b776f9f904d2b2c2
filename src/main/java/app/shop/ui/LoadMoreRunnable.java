package app.shop.ui;

import android.view.View;

import app.ui.binding.ProductRowBinding;

import shop.hyperonline.ui.productlist.ProductListActivity;

/**
 * Delayed view work. Kind 0 (ProductAdapter, large row): folds the quantity stepper back into the
 * count badge. Kind 1 (ProductListScrollListener): hides the product list's load-more spinner.
 */
public final class LoadMoreRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LoadMoreRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ProductListActivity) target).getBinding().progressBar.setVisibility(View.GONE);
        } else {
            ProductRowBinding binding = (ProductRowBinding) target;
            binding.addToCartLayout.container.setVisibility(View.GONE);
            binding.cartItemCountTv.setVisibility(View.VISIBLE);
        }
    }
}
