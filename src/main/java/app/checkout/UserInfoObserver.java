/*
 * Success callback for the paid-type request made in CheckOutViewModel's constructor: it stores
 * the PaidTypeResponse in userInfoData and leaves the loading flag as it is.
 */
package app.checkout;

import ta.a_2;
import app.model.PaidTypeResponse;
import app.shop.ui.ErrorObserver;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoObserver extends ErrorObserver {
    public final CheckOutViewModel viewModel;

    public UserInfoObserver(CheckOutViewModel checkOutViewModel, a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = checkOutViewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        PaidTypeResponse paidTypeResponse = (PaidTypeResponse) obj;
        Intrinsics.checkNotNullParameter(paidTypeResponse, "t");
        CheckOutViewModel checkOutViewModel = this.viewModel;
        checkOutViewModel.userInfoData.setValue(paidTypeResponse);
    }
}
