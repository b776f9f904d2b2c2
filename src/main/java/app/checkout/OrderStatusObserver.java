/*
 * Receives an OnlinePaymentResponse, always publishes it to orderStatus, and lowers loading unless
 * resCode equals "0".
 */
package app.checkout;

import ta.a_2;
import app.model.OnlinePaymentResponse;
import app.shop.ui.ErrorObserver;
import kotlin.jvm.internal.Intrinsics;

public final class OrderStatusObserver extends ErrorObserver {
    public final CheckOutViewModel viewModel;

    public OrderStatusObserver(CheckOutViewModel checkOutViewModel, a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = checkOutViewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        OnlinePaymentResponse onlinePaymentResponse = (OnlinePaymentResponse) obj;
        Intrinsics.checkNotNullParameter(onlinePaymentResponse, "t");
        CheckOutViewModel checkOutViewModel = this.viewModel;
        checkOutViewModel.orderStatus.setValue(onlinePaymentResponse);
        // areEqual is null-safe, so a null resCode also lowers loading. With "0", the loading flag
        // stays true.
        if (!Intrinsics.areEqual(onlinePaymentResponse.getResCode(), "0")) {
            checkOutViewModel.loading.setValue(Boolean.FALSE);
        }
    }
}
