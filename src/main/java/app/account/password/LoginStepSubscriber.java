/*
 * On success sets loginResult to a fresh SingleUse of the LoginResponse, then sets loginData to
 * the bare response, so active loginResult observers run before loginData changes; failures follow
 * ErrorObserver.
 */
package app.account.password;

import app.model.LoginResponse;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;

public final class LoginStepSubscriber extends ErrorObserver {
    public final SignUpViewModel viewModel;

    @Override
    public void onSuccess(Object value) {
        LoginResponse response = (LoginResponse) value;
        k4.c_2.k(response, "t");
        this.viewModel.loginResult.setValue(new SingleUse<>(response));
        this.viewModel.loginData.setValue(response);
    }

    public LoginStepSubscriber(SignUpViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }
}
