/*
 * Applies the row picked in the sort dialog: it dismisses the dialog, clears dialogShowing and
 * calls applySortAndFilter with the row index as the sort argument and -1 in the other slot.
 */
package productlist.listeners;

import android.content.DialogInterface;

import shop.hyperonline.ui.productlist.ProductListActivity;

public final class SortDialogClickListener implements DialogInterface.OnClickListener {
   public final ProductListActivity activity;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ProductListActivity activity = this.activity;
      dialog.dismiss();
      activity.getViewModel().dialogShowing = false;
      activity.getViewModel().applySortAndFilter(which, -1);
   }

   public SortDialogClickListener(ProductListActivity activity) {
      this.activity = activity;
   }
}
