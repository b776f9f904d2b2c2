package home;

import app.model.ErrorState;
import app.model.ProductsResponse;
import app.shop.ui.ErrorObserver;
import shop.hyperonline.R;

public final class BestProductsObserver extends ErrorObserver {
    public final HomeViewModel viewModel;

    public BestProductsObserver(HomeViewModel homeViewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = homeViewModel;
    }

    @Override
    public void onNext(Object obj) {
        ProductsResponse productsResponse = (ProductsResponse) obj;
        k4.c_2.k(productsResponse, "t");
        // Products are built with the "best" key, unlike ProductsObserver, which stores its list
        // unchanged.
        this.viewModel.getTopProducts().setValue(this.viewModel.buildProductList(productsResponse.getProducts(), "best"));
    }

    @Override
    public void onError(Throwable th) {
        k4.c_2.k(th, "e");
        // Base error handling runs first, and then a network-problem error state is emitted.
        super.onError(th);
        this.viewModel.navigationEvents.setValue(new ErrorState(true, R.string.problem_in_network, true, false));
    }
}
