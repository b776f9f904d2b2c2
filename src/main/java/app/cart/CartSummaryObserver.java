/*
 * On a successful shipping-cost response, stores the cost in the view model's shippingInfo and
 * then recalculates the cart totals. Doing it in that order means the new cost is already in place
 * when the totals are computed.
 */
package app.cart;

import app.model.ShippingCost;

import app.shop.ui.ErrorObserver;

import ta.a_2;

public final class CartSummaryObserver extends ErrorObserver {
    public final CartViewModel viewModel;

    public CartSummaryObserver(CartViewModel cartViewModel, a_2 disposables) {
        super(disposables);
        this.viewModel = cartViewModel;
    }

    @Override
    public void onSuccess(Object result) {
        ShippingCost shippingCost = (ShippingCost) result;
        this.viewModel.shippingInfo.setValue(shippingCost);
        this.viewModel.recalculateTotals();
    }
}
