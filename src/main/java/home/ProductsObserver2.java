/*
 * Publishes each ProductsResponse's product list as the view model's special products, and on a
 * stream error first runs ErrorObserver's own handling, then posts a network-problem ErrorState to
 * navigationEvents.
 */
package home;

import app.model.ErrorState;
import app.model.ProductsResponse;
import app.shop.ui.ErrorObserver;

import shop.hyperonline.R;

public final class ProductsObserver2 extends ErrorObserver {
    public final HomeViewModel viewModel;

    @Override
    public void onNext(Object obj) {
        ProductsResponse productsResponse = (ProductsResponse) obj;
        // Products are published unchanged, unlike VisitProductsObserver, which passes them
        // through buildProductList first.
        this.viewModel.getSpecialProducts().setValue(productsResponse.getProducts());
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        HomeViewModel viewModel = this.viewModel;
        // VisitProductsObserver posts the same four ErrorState values, so a failure in either
        // product stream shows the same network problem.
        viewModel.navigationEvents.setValue(new ErrorState(true, R.string.problem_in_network, true, false));
    }

    public ProductsObserver2(HomeViewModel viewModel, ta.a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = viewModel;
    }
}
