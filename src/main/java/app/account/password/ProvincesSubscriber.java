/*
 * Publishes a successful OstanResponse's province list to the view model's provinces LiveData,
 * which SignUpFragment observes; only onSuccess is overridden, so failures follow ErrorObserver.
 */
package app.account.password;

import app.model.OstanResponse;
import app.shop.ui.ErrorObserver;

public final class ProvincesSubscriber extends ErrorObserver {
    public final SignUpViewModel viewModel;

    @Override
    public void onSuccess(Object value) {
        OstanResponse response = (OstanResponse) value;
        k4.c_2.k(response, "t");
        this.viewModel.provinces.setValue(response.getOstan());
    }

    public ProvincesSubscriber(SignUpViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }
}
