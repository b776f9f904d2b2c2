/*
 * Serves two toolbar buttons on the product list screen, chosen by kind: kind 0 opens the search
 * screen and any other value builds and shows the sort dialog. The sort dialog sends picks to
 * SortDialogClickListener and cancellation to ProductListCancelListener, and both of these reset
 * dialogShowing.
 */
package productlist.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;


import shop.hyperonline.R;
import shop.hyperonline.ui.home.search.SearchActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;

public final class ToolbarClickListener implements View.OnClickListener {
   // selects which of the merged listener variants runs
   public final int kind;
   public final ProductListActivity activity;

   public ToolbarClickListener(ProductListActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      switch (kind) {
         case 0:
            {
               Activity activity = this.activity;
               activity.startActivity(new Intent(activity, SearchActivity.class));
               return;
            }
         default:
            {
               ProductListActivity activity = this.activity;
               // The builder is stored on the activity before it is shown, and the later calls
               // read it back through getSortDialogBuilder, so the cancel listener and show act on
               // this same builder.
               AlertDialog.Builder builder = new AlertDialog.Builder(activity);
               // Preselects the row of the current sort; if sortType is not in sortTypes,
               // indexOf gives -1.
               builder.setSingleChoiceItems(R.array.sortTitlesArray, activity.getViewModel().getSortTypes().indexOf(activity.getViewModel().getSortType()), new SortDialogClickListener(activity));
               String string = activity.getString(R.string.sort);
               builder.setTitle(string);
               activity.sortDialogBuilder = builder;
               AlertDialog.Builder sortDialog = activity.getSortDialogBuilder();
               ProductListCancelListener cancelListener = new ProductListCancelListener(activity);
               sortDialog.setOnCancelListener(cancelListener);
               // The flag is set before show, and the click or cancel listener clears it again
               // when the dialog goes away.
               activity.getViewModel().dialogShowing = true;
               activity.getSortDialogBuilder().show();
               return;
            }
      }
   }
}
