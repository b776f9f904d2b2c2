/*
 * Resets the view model's dialogShowing flag when the sort dialog built in ToolbarClickListener is
 * cancelled, for example by a back press or a touch outside it.
 */
package productlist.listeners;

import android.content.DialogInterface;

import shop.hyperonline.ui.productlist.ProductListActivity;

public final class ProductListCancelListener implements DialogInterface.OnCancelListener {
   public final ProductListActivity activity;

   @Override
   public final void onCancel(DialogInterface it) {
      ProductListActivity activity = this.activity;
      activity.getViewModel().dialogShowing = false;
   }

   public ProductListCancelListener(ProductListActivity activity) {
      this.activity = activity;
   }
}
