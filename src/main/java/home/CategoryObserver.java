/*
 * Receives a CategoryResponse on each onNext and writes its category collection into the view
 * model's categories value; a null or empty collection leaves the previously published value
 * unchanged.
 */
package home;

import app.model.CategoryResponse;
import app.shop.ui.ErrorObserver;

import java.util.Collection;

public final class CategoryObserver extends ErrorObserver {
    public final HomeViewModel viewModel;

    @Override
    public void onNext(Object obj) {
        CategoryResponse categoryResponse = (CategoryResponse) obj;
        Collection catogorys = categoryResponse.getCatogorys();
        if (!(catogorys == null || catogorys.isEmpty())) {
            this.viewModel.getCategories().setValue(categoryResponse.getCatogorys());
        }
    }

    public CategoryObserver(HomeViewModel viewModel, ta.a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = viewModel;
    }
}
