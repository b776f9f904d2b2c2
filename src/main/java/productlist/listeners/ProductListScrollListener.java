/*
 * Watches the product list's scroll view. When the user reaches the bottom, it shows the progress
 * bar and then either asks the view model for the next page or posts a LoadMoreRunnable to the
 * main thread one second later.
 */
package productlist.listeners;

import android.os.Handler;
import android.os.Looper;

import androidx.core.widget.NestedScrollView;

import app.shop.ui.LoadMoreRunnable;

import shop.hyperonline.ui.productlist.ProductListActivity;

public final class ProductListScrollListener implements NestedScrollView.OnScrollChangeListener {
   public final ProductListActivity activity;

   @Override
   public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      // reached the bottom of the scrolled content
      if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
         // 0 is View.VISIBLE, so the bar appears before either branch runs.
         this.activity.getBinding().progressBar.setVisibility(0);
         // A load starts only below page 5, when no load is running and hasMore is set; with page
         // 3 the next call is loadProducts(4), while at page 5 the delayed branch runs.
         if (this.activity.getViewModel().page < 5 && !this.activity.getViewModel().isLoading() && this.activity.getViewModel().hasMore) {
            ProductListViewModel viewModel = this.activity.getViewModel();
            // The pre-increment stores the new page in the view model before the call, so the next
            // bottom reach counts from it.
            viewModel.loadProducts(++viewModel.page);
         } else {
            this.activity.getBinding().progressBar.setVisibility(0);
            Handler handler = new Handler(Looper.getMainLooper());
            ProductListActivity activity = this.activity;
            handler.postDelayed(new LoadMoreRunnable(activity, 1), 1000L);
         }
      }
   }

   public ProductListScrollListener(ProductListActivity activity) {
      this.activity = activity;
   }
}
