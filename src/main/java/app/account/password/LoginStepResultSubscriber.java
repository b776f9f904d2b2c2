/*
 * Wraps each successful LoginResponse in a new SingleUse and sets it on the view model's
 * loginResult; failures follow ErrorObserver, and unlike LoginStepSubscriber it leaves loginData
 * untouched.
 */
package app.account.password;

import app.model.LoginResponse;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;

public final class LoginStepResultSubscriber extends ErrorObserver {
    public final SignUpViewModel viewModel;

    @Override
    public void onSuccess(Object value) {
        LoginResponse response = (LoginResponse) value;
        k4.c_2.k(response, "t");
        this.viewModel.loginResult.setValue(new SingleUse<>(response));
    }

    public LoginStepResultSubscriber(SignUpViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }
}
