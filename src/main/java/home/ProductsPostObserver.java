package home;

import app.model.MelrivanDescResponse;
import app.shop.ui.ErrorObserver;

public final class ProductsPostObserver extends ErrorObserver {
    public final HomeViewModel viewModel;

    public ProductsPostObserver(HomeViewModel homeViewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = homeViewModel;
    }

    @Override
    public void onNext(Object obj) {
        MelrivanDescResponse melrivanDescResponse = (MelrivanDescResponse) obj;
        k4.c_2.k(melrivanDescResponse, "t");
        // The whole response, not a single field of it, is stored as the selected category value.
        this.viewModel.getSelectedCategory().setValue(melrivanDescResponse);
    }
}
