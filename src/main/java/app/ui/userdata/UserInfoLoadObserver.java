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
        // The profile is already posted, so a failure building the selections is only logged and
        // both lists still load.
        try {
            this.viewModel.selectedProvince = new Ostan(userProfile.getOstanid(), userProfile.getOstan());
            this.viewModel.selectedCity = new City(String.valueOf(userProfile.getCityid()), userProfile.getCity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.viewModel.loadProvinces();
        UserDataViewModel userDataViewModel = this.viewModel;
        userProfile.getOstanid();
        userDataViewModel.loadCities();
    }
}
