package app.checkout;

import disposable.CompositeDisposable;
import app.model.PaidTypeResponse;
import app.shop.ui.ErrorObserver;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoObserver extends ErrorObserver {
    public final CheckOutViewModel viewModel;

    public UserInfoObserver(CheckOutViewModel checkOutViewModel, CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = checkOutViewModel;
    }

    /**
     * Stores the paid-type response for observers. This callback does not reset the loading flag
     * itself.
     */
    @Override
    public void onSuccess(Object obj) {
        PaidTypeResponse paidTypeResponse = (PaidTypeResponse) obj;
        Intrinsics.checkNotNullParameter(paidTypeResponse, "t");
        CheckOutViewModel checkOutViewModel = this.viewModel;
        checkOutViewModel.userInfoData.setValue(paidTypeResponse);
    }
}
