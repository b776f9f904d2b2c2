/*
 * Handles a pick in a single-choice dialog: it dismisses the dialog, clears dialogShowing and
 * passes the chosen row index to the view model's applySortAndFilter.
 */
package productlist.listeners;

import android.content.DialogInterface;

import shop.hyperonline.ui.productlist.ProductListActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   // selects which of the merged listener variants runs
   public final int kind;
   public final ProductListActivity activity;

   public DialogClickListener(ProductListActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Kind 0 passes which as the first argument and any other kind passes it as the second, with
      // -1 in the other slot; for example, picking row 2 under kind 1 calls applySortAndFilter(-1,
      // 2).
      switch (kind) {
         case 0:
            {
               ProductListActivity activity = this.activity;
               dialog.dismiss();
               activity.getViewModel().dialogShowing = false;
               activity.getViewModel().applySortAndFilter(which, -1);
               return;
            }
         default:
            {
               ProductListActivity activity = this.activity;
               dialog.dismiss();
               activity.getViewModel().dialogShowing = false;
               activity.getViewModel().applySortAndFilter(-1, which);
               return;
            }
      }
   }
}
