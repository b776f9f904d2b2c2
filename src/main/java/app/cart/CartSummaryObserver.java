package app.cart;

import app.model.ShippingCost;

import app.shop.ui.ErrorObserver;

import disposable.DisposableGroup;

/**
 * Stores the shipping cost first so that recalculateTotals uses the new value.
 */
public final class CartSummaryObserver extends ErrorObserver {
    public final CartViewModel viewModel;

    public CartSummaryObserver(CartViewModel cartViewModel, DisposableGroup disposables) {
        super(disposables);
        this.viewModel = cartViewModel;
    }

    @Override
    public void onSuccess(Object result) {
        ShippingCost shippingCost = (ShippingCost) result;
        this.viewModel.shippingInfo.j(shippingCost);
        this.viewModel.recalculateTotals();
    }
}
