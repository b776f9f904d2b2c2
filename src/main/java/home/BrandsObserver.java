package home;

import java.util.Collection;

import app.model.BrandsResponse;
import app.shop.ui.ErrorObserver;

public final class BrandsObserver extends ErrorObserver {
    public final HomeViewModel viewModel;

    public BrandsObserver(HomeViewModel homeViewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = homeViewModel;
    }

    @Override
    public void onNext(Object obj) {
        BrandsResponse brandsResponse = (BrandsResponse) obj;
        k4.c_2.k(brandsResponse, "t");
        Collection brands = brandsResponse.getBrands();
        // A null or empty brand list leaves the previous value in place, so older brands stay on
        // screen.
        if (!(brands == null || brands.isEmpty())) {
            this.viewModel.getBrands().setValue(brandsResponse.getBrands());
        }
    }
}
