/*
 * Takes the result of the request started by UserDataViewModel.loadCities and publishes its city
 * list on the view model's cities LiveData.
 */
package app.ui.userdata;

import app.model.CityResponse;
import app.shop.ui.ErrorObserver;

import kotlin.jvm.internal.Intrinsics;

public final class CityNameObserver extends ErrorObserver {
    public final UserDataViewModel viewModel;

    public CityNameObserver(UserDataViewModel userDataViewModel, ta.a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = userDataViewModel;
    }

    @Override
    public void onSuccess(Object o) {
        // A result that is not a CityResponse fails here with ClassCastException.
        CityResponse cityResponse = (CityResponse) o;
        Intrinsics.checkNotNullParameter(cityResponse, "t");
        this.viewModel.cities.setValue(cityResponse.getCity());
    }
}
