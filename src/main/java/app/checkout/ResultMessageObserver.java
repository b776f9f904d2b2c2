/*
 * Publishes a server message to the payment view model's messageLive only when the response code
 * equals "0"; any other code, or a null one, leaves messageLive unchanged.
 */
package app.checkout;

import app.model.MessageResponse;

import app.shop.ui.ErrorObserver;

import java.util.Objects;

public final class ResultMessageObserver extends ErrorObserver {
    public final PaymentViewModel viewModel;

    public ResultMessageObserver(PaymentViewModel paymentViewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = paymentViewModel;
    }

    @Override
    public void onSuccess(Object o) {
        MessageResponse t = (MessageResponse) o;
        if (Objects.equals(t.getResCode(), "0")) {
            this.viewModel.messageLive.setValue(t.getMessage());
        }
    }
}
