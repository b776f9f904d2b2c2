/*
 * Applies the product detail scroll rules from the scroll view's own callback, using the scrollY
 * it passes in. The toolbar gains elevation and a white background past the header's top and loses
 * both while above the header's bottom. The inline and pinned action rows trade visibility at the
 * inline row's top.
 */
package app.productdetail.handlers;

import android.view.View;

import app.ui.binding.ProductDetailBinding;

import checks.NullChecks;

import androidx.core.content.ContextCompat;

import shop.hyperonline.R;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;

public final class ProductDetailScrollListener implements View.OnScrollChangeListener {
    public final ProductDetailBinding binding;
    public final ProductDetailActivity activity;

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ProductDetailBinding binding = this.binding;
        ProductDetailActivity activity = this.activity;
        int flags = ProductDetailActivity.FLAGS;
        NullChecks.checkParameter(binding, "$this_apply");
        NullChecks.checkParameter(activity, "this$0");
        // Both toolbar checks can apply on the same call, and the later flattening one wins.
        if (scrollY > binding.header.getTop()) {
            binding.toolbar.setElevation(10.0F);
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        }
        // Example: with the header spanning 0 to 200, scrollY 150 runs both blocks and leaves the
        // toolbar flat; only scrollY of 200 or more stays raised.
        if (scrollY < binding.header.getBottom()) {
            binding.toolbar.setElevation(0.0F);
            binding.toolbar.setBackground(null);
        }
        // Swaps the inline actions for the pinned ones once scrolled past them.
        if (scrollY > binding.inlineActions.getTop()) {
            // GONE (8) and VISIBLE (0) are set in pairs, so exactly one of the two action rows is
            // shown after a swap.
            binding.inlineActions.setVisibility(8);
            binding.pinnedActions.setVisibility(0);
        }
        // Exactly at the inline row's top neither swap runs, so the current rows stay.
        if (scrollY < binding.inlineActions.getTop()) {
            binding.inlineActions.setVisibility(0);
            binding.pinnedActions.setVisibility(8);
        }
    }

    public ProductDetailScrollListener(ProductDetailBinding binding, ProductDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
