/*
 * Opens the search screen when a view in a CategoryFragment gains focus, by starting
 * SearchActivity from the fragment's context. Losing focus does nothing.
 */
package category;

import android.content.Intent;
import android.view.View;

import intrinsics.KotlinIntrinsics;

import shop.hyperonline.ui.category.CategoryFragment;
import shop.hyperonline.ui.home.search.SearchActivity;

public final class SearchFocusListener implements View.OnFocusChangeListener {
   public final CategoryFragment fragment;

   public SearchFocusListener(CategoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      CategoryFragment fragment = this.fragment;
      int requestCode = CategoryFragment.REQUEST_CODE;
      KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");
      if (hasFocus) {
         // requireContext is used, so the fragment must be attached when focus arrives.
         Intent intent = new Intent(fragment.requireContext(), SearchActivity.class);
         fragment.startActivity(intent);
      }
   }
}
