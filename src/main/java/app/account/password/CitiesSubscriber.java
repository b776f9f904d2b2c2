/*
 * Publishes a successful CityResponse's city list to the view model's cities LiveData, replacing
 * the previous list; only onSuccess is overridden, so failures follow ErrorObserver.
 */
package app.account.password;

import app.model.CityResponse;
import app.shop.ui.ErrorObserver;

public final class CitiesSubscriber extends ErrorObserver {
    public final SignUpViewModel viewModel;

    @Override
    public void onSuccess(Object value) {
        CityResponse response = (CityResponse) value;
        k4.c_2.k(response, "t");
        this.viewModel.cities.setValue(response.getCity());
    }

    public CitiesSubscriber(SignUpViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }
}
