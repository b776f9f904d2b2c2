/*
 * Receives a category response from a subscribed request and publishes its category list to the
 * view model's subCategoriesData, so observers of that LiveData get the new list. Error handling
 * is left to the ErrorObserver base.
 */
package category;

import app.model.CategoryResponse;
import app.shop.ui.ErrorObserver;

import ta.a_2;

import intrinsics.KotlinIntrinsics;

public final class CategoriesObserver extends ErrorObserver {
   public final CategoryViewModel viewModel;

   public CategoriesObserver(CategoryViewModel viewModel, a_2 compositeDisposable) {
      super(compositeDisposable);
      this.viewModel = viewModel;
   }

   @Override
   public void onNext(Object o) {
      CategoryResponse response = (CategoryResponse)o;
      KotlinIntrinsics.checkNotNullParameter(response, "t");
      this.viewModel.subCategoriesData.setValue(response.getCatogorys());
   }
}
