/*
 * Stores a successfully loaded full product in the view model's detailLiveData for the detail
 * screen to observe.
 */
package app.productdetail.handlers;

import checks.NullChecks;

import app.shop.ui.ErrorObserver;


import app.model.ProductFull;

public final class ProductDetailLoadedObserver extends ErrorObserver {
    public final ProductDetailViewModel viewModel;

    public ProductDetailLoadedObserver(ProductDetailViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        ProductFull t = (ProductFull) o;
        NullChecks.checkParameter(t, "t");
        // The new value replaces whatever detail was shown before.
        this.viewModel.detailLiveData.setValue(t);
    }
}
