/*
 * Loads categories from ShopApi and exposes them through LiveData. The top-level list goes to
 * categoriesData, and the categories of one chosen entry go to sectionsData. Construction starts
 * loadCategories at once, and a non-empty result chains into loadSubCategories for the first
 * entry, so observers get both lists without any further call. Each request raises the shared
 * loading flag and lowers it when the request ends. Its subscription is registered with the view
 * model's disposables.
 */
package category;

import androidx.emoji2.text.KoinResolver;
import androidx.lifecycle.MutableLiveData;

import app.model.Category;
import app.model.CategoryResponse;
import app.shop.ui.BaseViewModel;
import app.shop.ui.ErrorObserver;


import io.reactivex.Single;

import intrinsics.KotlinIntrinsics;

import java.util.Collection;
import java.util.List;

import network.ShopApi;

public final class CategoryViewModel extends BaseViewModel {
   public final ShopApi apiService;
   public final MutableLiveData<List<Category>> sectionsData;
   public final MutableLiveData<List<Category>> subCategoriesData;
   public final MutableLiveData<List<Category>> categoriesData;

   public CategoryViewModel(ShopApi apiService) {
      KotlinIntrinsics.checkNotNullParameter(apiService, "apiService");
      this.apiService = apiService;
      this.sectionsData = new MutableLiveData<>();
      this.subCategoriesData = new MutableLiveData<>();
      this.categoriesData = new MutableLiveData<>();
      new MutableLiveData<>();
      // This must stay last in the constructor, because the request callbacks write into the
      // LiveData fields created above.
      this.loadCategories();
   }

   public final void loadCategories() {
      this.loading.setValue(Boolean.TRUE);
      // doFinally resets loading after success or error alike, so a failed request does not leave
      // the flag set.
      Single call = KoinResolver.applySchedulers(this.apiService.getAllSections()).doFinally(() -> loading.setValue(false));
      ta.a_2 disposables = this.disposables;
      call.subscribe(new ErrorObserver(disposables) {
         @Override
         public void onNext(Object o) {
            CategoryResponse response = (CategoryResponse)o;
            KotlinIntrinsics.checkNotNullParameter(response, "t");
            Collection catogorys = response.getCatogorys();
            // A null or empty list leaves categoriesData at its previous value and starts no
            // second request.
            if (catogorys != null && !catogorys.isEmpty()) {
               CategoryViewModel.this.categoriesData.setValue(response.getCatogorys());
               // the first entry is opened right away
               CategoryViewModel.this.loadSubCategories(((Category)response.getCatogorys().get(0)).getId());
            }
         }
      });
   }

   /** The names ProductListWhitCategoryActivity uses: the row of sections and the chosen one's categories. */
   public final MutableLiveData<List<Category>> getCategories() {
      return categoriesData;
   }

   public final MutableLiveData<List<Category>> getChildCategories() {
      return sectionsData;
   }

   public final void selectCategory(int categoryId) {
      loadSubCategories(categoryId);
   }

   public final void loadSubCategories(int categoryId) {
      this.loading.setValue(Boolean.TRUE);
      Single call = KoinResolver.applySchedulers(this.apiService.getCategory(categoryId)).doFinally(() -> loading.setValue(false));
      ta.a_2 disposables = this.disposables;
      call.subscribe(new ErrorObserver(disposables) {
         @Override
         public void onNext(Object o) {
            CategoryResponse response = (CategoryResponse)o;
            KotlinIntrinsics.checkNotNullParameter(response, "t");
            // The list is posted as it comes, so a response with a null list sets sectionsData to
            // null.
            CategoryViewModel.this.sectionsData.setValue(response.getCatogorys());
         }
      });
   }
}
