/*
 * Handles the loaded user profile: publishes it on userInfo and builds the selected province and
 * city from its ids and names. It then requests the province list and, if a province is set, that
 * province's cities. It links the constructor's profile request to the two list loads.
 */
package app.ui.userdata;

import app.model.City;
import app.model.Ostan;
import app.model.UserProfile;
import app.shop.ui.ErrorObserver;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoLoadObserver extends ErrorObserver {
    public final UserDataViewModel viewModel;

    public UserInfoLoadObserver(UserDataViewModel userDataViewModel, ta.a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = userDataViewModel;
    }

    @Override
    public void onSuccess(Object o) {
        UserProfile userProfile = (UserProfile) o;
        Intrinsics.checkNotNullParameter(userProfile, "t");
        this.viewModel.userInfo.setValue(userProfile);
        // A failure while building either object is printed and skipped, so processing carries on.
        try {
            this.viewModel.selectedProvince = new Ostan(userProfile.getOstanid(), userProfile.getOstan());
            this.viewModel.selectedCity = new City(String.valueOf(userProfile.getCityid()), userProfile.getCity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A profile with no province or city yet (id 0) leaves it unchosen, so the form asks for it.
        if (userProfile.getOstanid() == 0) this.viewModel.selectedProvince = null;
        if (userProfile.getCityid() == 0) this.viewModel.selectedCity = null;
        // Provinces load on every call, but cities load only when selectedProvince is still set
        // after the zero-id checks.
        this.viewModel.loadProvinces();
        UserDataViewModel userDataViewModel = this.viewModel;
        userProfile.getOstanid();
        if (userDataViewModel.selectedProvince != null) userDataViewModel.loadCities();
    }
}
