/*
 * Clears the view model's dialogShowing flag when a dialog on the product list screen is
 * cancelled, so the screen stops treating a dialog as open; the kind given at construction picks
 * the branch.
 */
package productlist.listeners;

import android.content.DialogInterface;

import shop.hyperonline.ui.productlist.ProductListActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   // selects which of the merged listener variants runs
   public final int kind;
   public final ProductListActivity activity;

   public DialogCancelListener(ProductListActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onCancel(DialogInterface it) {
      // Kind 0 and every other value reset the same flag, so an unexpected kind still clears it.
      switch (kind) {
         case 0:
            {
               ProductListActivity activity = this.activity;
               activity.getViewModel().dialogShowing = false;
               return;
            }
         default:
            {
               ProductListActivity activity = this.activity;
               activity.getViewModel().dialogShowing = false;
               return;
            }
      }
   }
}
