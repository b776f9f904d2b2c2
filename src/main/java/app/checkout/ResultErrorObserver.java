/*
 * Handles a CODResponse: its message is always posted to errorMessages as a SingleUse, and a
 * resCode of "0" also posts the whole response to errorData.
 */
package app.checkout;

import ta.a_2;
import app.model.CODResponse;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;
import kotlin.jvm.internal.Intrinsics;

public final class ResultErrorObserver extends ErrorObserver {
    public final CheckOutViewModel viewModel;

    public ResultErrorObserver(CheckOutViewModel viewModel, a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        CODResponse response = (CODResponse) obj;
        Intrinsics.checkNotNullParameter(response, "t");
        CheckOutViewModel checkOutViewModel = this.viewModel;
        checkOutViewModel.errorMessages.setValue(new SingleUse<>(response.getMessage()));
        // For example, resCode "0" posts to both LiveData, while "1" or null posts only the
        // message.
        if (Intrinsics.areEqual(response.getResCode(), "0")) {
            checkOutViewModel.errorData.setValue(new SingleUse<>(response));
        }
    }
}
