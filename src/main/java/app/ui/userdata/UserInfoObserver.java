/*
 * Wraps each MessageResponse result in a new SingleUse and posts it on the view model's
 * userInfoResult.
 */
package app.ui.userdata;

import app.model.MessageResponse;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoObserver extends ErrorObserver {
    public final UserDataViewModel viewModel;

    public UserInfoObserver(UserDataViewModel userDataViewModel, ta.a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = userDataViewModel;
    }

    @Override
    public void onSuccess(Object o) {
        // A result that is not a MessageResponse fails here with ClassCastException.
        MessageResponse messageResponse = (MessageResponse) o;
        Intrinsics.checkNotNullParameter(messageResponse, "t");
        this.viewModel.userInfoResult.setValue(new SingleUse<>(messageResponse));
    }
}
