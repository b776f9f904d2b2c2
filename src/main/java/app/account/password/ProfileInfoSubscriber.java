package app.account.password;

import app.model.ForgetPasswordResponse;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;

/**
 * Only onSuccess is overridden. Each response reaches profileResult in its own SingleUse, and
 * failures follow ErrorObserver.
 */
public final class ProfileInfoSubscriber extends ErrorObserver {
    public final SignUpViewModel viewModel;

    @Override
    public void onSuccess(Object value) {
        ForgetPasswordResponse response = (ForgetPasswordResponse) value;
        k4.c_2.k(response, "t");
        this.viewModel.profileResult.setValue(new SingleUse<>(response));
    }

    public ProfileInfoSubscriber(SignUpViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }
}
