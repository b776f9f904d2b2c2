/*
 * Feeds each ProductsResponse into the view model's featured products. On a stream error it runs
 * ErrorObserver's handling before posting a network-problem ErrorState to navigationEvents.
 */
package home;

import app.model.ErrorState;
import app.model.ProductsResponse;
import app.shop.ui.ErrorObserver;

import shop.hyperonline.R;

public final class VisitProductsObserver extends ErrorObserver {
    public final HomeViewModel viewModel;

    @Override
    public void onNext(Object obj) {
        ProductsResponse productsResponse = (ProductsResponse) obj;
        HomeViewModel homeViewModel = this.viewModel;
        // Products pass through buildProductList with the string "visit" before reaching
        // featuredProducts.
        homeViewModel.getFeaturedProducts().setValue(homeViewModel.buildProductList(productsResponse.getProducts(), "visit"));
    }

    @Override
    public void onError(Throwable th) {
        // super.onError comes first, so the base error handling has run by the time
        // navigationEvents receives the ErrorState.
        super.onError(th);
        HomeViewModel homeViewModel = this.viewModel;
        homeViewModel.navigationEvents.setValue(new ErrorState(true, R.string.problem_in_network, true, false));
    }

    public VisitProductsObserver(HomeViewModel viewModel, ta.a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = viewModel;
    }
}
