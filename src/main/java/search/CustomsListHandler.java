/*
 * When a request succeeds and the settings response carries a non-empty customs collection,
 * publishes that collection to the view model's listCustoms. A null or empty collection leaves the
 * previous value in place. The disposables container goes straight to the base observer.
 */
package search;

import java.util.Collection;

import k4.c_2;
import app.model.Custom;
import app.model.CustomSettingResponse;
import app.shop.ui.ErrorObserver;

public final class CustomsListHandler extends ErrorObserver {
    public final SearchViewModel viewModel;

    public CustomsListHandler(SearchViewModel searchViewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = searchViewModel;
    }

    @Override // app.shop.ui.ErrorObserver
    public void onSuccess(Object obj) {
        CustomSettingResponse response = (CustomSettingResponse) obj;
        c_2.k(response, "t");
        Collection<Custom> customs = response.getCustoms();
        if (!(customs == null || customs.isEmpty())) {
            this.viewModel.listCustoms.setValue(response.getCustoms());
        }
    }
}
