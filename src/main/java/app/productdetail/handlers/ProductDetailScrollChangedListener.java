/*
 * Keeps the product detail toolbar and action rows in step with the scroll view's vertical offset.
 * The offset is read with getScrollY whenever the view tree reports a scroll. The toolbar is
 * raised and painted white past the header's top and flattened while above the header's bottom.
 * The inline and pinned action rows swap visibility around the inline row's top.
 */
package app.productdetail.handlers;

import android.view.ViewTreeObserver;

import app.ui.binding.ProductDetailBinding;

import checks.NullChecks;

import androidx.core.content.ContextCompat;

import shop.hyperonline.R;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;

public final class ProductDetailScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProductDetailBinding binding;
    public final ProductDetailActivity activity;

    @Override
    public final void onScrollChanged() {
        ProductDetailBinding binding = this.binding;
        ProductDetailActivity activity = this.activity;
        int flags = ProductDetailActivity.FLAGS;
        NullChecks.checkParameter(binding, "$this_apply");
        NullChecks.checkParameter(activity, "this$0");
        binding.scrollView.getScrollX();
        // Positions are compared in the scroll content's coordinates, as returned by getTop and
        // getBottom.
        int scrollY = binding.scrollView.getScrollY();
        if (scrollY > binding.header.getTop()) {
            binding.toolbar.setElevation(10.0F);
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        }
        // This check runs after the raise, so it wins where both apply. Example: with the header
        // at top 0 and bottom 200, scrollY 100 ends flat, and scrollY 250 stays raised and white.
        if (scrollY < binding.header.getBottom()) {
            binding.toolbar.setElevation(0.0F);
            binding.toolbar.setBackground(null);
        }
        // Swaps the inline actions for the pinned ones once scrolled past them.
        if (scrollY > binding.inlineActions.getTop()) {
            // 8 is View.GONE, so the inline row takes no space while the pinned row, set to 0
            // (View.VISIBLE), is shown.
            binding.inlineActions.setVisibility(8);
            binding.pinnedActions.setVisibility(0);
        }
        // When scrollY equals the inline row's top, neither branch runs and the rows keep their
        // previous visibility.
        if (scrollY < binding.inlineActions.getTop()) {
            binding.inlineActions.setVisibility(0);
            binding.pinnedActions.setVisibility(8);
        }
    }

    public ProductDetailScrollChangedListener(ProductDetailBinding binding, ProductDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
