package home;

import app.model.ErrorState;
import app.model.ProductsResponse;
import app.shop.ui.ErrorObserver;
import shop.hyperonline.R;

public final class ProductsObserver extends ErrorObserver {
    public final HomeViewModel viewModel;

    public ProductsObserver(HomeViewModel homeViewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = homeViewModel;
    }

    @Override
    public void onNext(Object obj) {
        ProductsResponse productsResponse = (ProductsResponse) obj;
        k4.c_2.k(productsResponse, "t");
        // The product list is stored as received, without the build step that BestProductsObserver
        // applies.
        this.viewModel.getMelrivanProducts().setValue(productsResponse.getProducts());
    }

    @Override
    public void onError(Throwable th) {
        k4.c_2.k(th, "e");
        // Base error handling runs before the network-problem error state is emitted.
        super.onError(th);
        this.viewModel.navigationEvents.setValue(new ErrorState(true, R.string.problem_in_network, true, false));
    }
}
