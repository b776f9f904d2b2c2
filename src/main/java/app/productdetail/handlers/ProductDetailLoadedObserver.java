package app.productdetail.handlers;

import checks.NullChecks;

import app.shop.ui.ErrorObserver;

import disposables.DisposableSet;

import app.model.ProductFull;

public final class ProductDetailLoadedObserver extends ErrorObserver {
    public final ProductDetailViewModel viewModel;

    public ProductDetailLoadedObserver(ProductDetailViewModel viewModel, DisposableSet disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        ProductFull t = (ProductFull) o;
        NullChecks.checkParameter(t, "t");
        // The response is posted as received. Only the response itself is null-checked, not its
        // fields.
        this.viewModel.detailLiveData.j(t);
    }
}
