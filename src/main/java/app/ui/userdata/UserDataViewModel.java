/*
 * Backs the user-data form. Text watchers write trimmed field values into its public strings,
 * while LiveData fields publish the loaded profile, the province and city lists and the save
 * result. Constructing it with a session token starts the profile request, whose observer then
 * calls loadProvinces and, when a province is known, loadCities; without a token, an empty state
 * is published instead. Each request sets loading to true before it starts and is handed the
 * inherited disposables.
 */
package app.ui.userdata;

import androidx.lifecycle.MutableLiveData;

import app.model.City;
import app.model.MessageResponse;
import app.model.Ostan;
import app.model.OstanResponse;
import app.model.UserProfile;
import session.AppSession;
import app.shop.ui.BaseViewModel;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import network.ShopApi;

import user.UserRepository;

public final class UserDataViewModel extends BaseViewModel {
    public final ShopApi apiService;
    public final MutableLiveData<List<City>> cities;
    /**
     * The form strings start empty rather than null, so reading them before any edit gives "".
     */
    public String email;
    public String firstName;
    public String lastName;
    public String shomarehHesab;
    public String nationalCode;
    public String postalCode;
    public final MutableLiveData<List<Ostan>> provinces;
    /**
     * Set by UserInfoLoadObserver from the profile and by the item click listener. loadCities
     * needs selectedProvince to be non-null.
     */
    public City selectedCity;
    public Ostan selectedProvince;
    public final MutableLiveData<UserProfile> userInfo;
    public String address;
    public final MutableLiveData<SingleUse<MessageResponse>> userInfoResult;
    public final UserRepository userRepository;

    public UserDataViewModel(ShopApi shopApi, UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(shopApi, "apiService");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.apiService = shopApi;
        this.userRepository = userRepository;
        new MutableLiveData<>();
        this.userInfo = new MutableLiveData<>();
        this.userInfoResult = new MutableLiveData<>();
        this.provinces = new MutableLiveData<>();
        this.cities = new MutableLiveData<>();
        this.firstName = "";
        this.lastName = "";
        this.address = "";
        this.nationalCode = "";
        this.postalCode = "";
        this.email = "";
        this.shomarehHesab = "";
        if (AppSession.token != null) {
            loading.setValue(Boolean.TRUE);
            // The session token is passed to getUser as the user id.
            String userId = AppSession.token;
            Intrinsics.checkNotNull(userId);
            qa.i_2 call = androidx.emoji2.text.l_2.e(userRepository.getUser(userId)).b(new k8.c_2(this, 15));
            ta.a_2 compositeDisposable = disposables;
            call.d(new UserInfoLoadObserver(this, compositeDisposable));
        }
        // Logged out: the empty state, whose button opens the sign-in (EventDispatcher 17).
        if (AppSession.token == null) userState.setValue(new app.model.EmptyState(true, shop.hyperonline.R.string.please_login, true));
    }

    /**
     * Reads selectedProvince.getId(), so calling this before a province is chosen throws
     * NullPointerException. The result reaches cities through CityNameObserver.
     */
    public final void loadCities() {
        loading.setValue(Boolean.TRUE);
        qa.i_2 call = androidx.emoji2.text.l_2.e(this.apiService.getCitiesByOstan(this.selectedProvince.getId())).b(new k5.p_2(this, 21));
        ta.a_2 compositeDisposable = disposables;
        call.d(new CityNameObserver(this, compositeDisposable));
    }

    public final void loadProvinces() {
        loading.setValue(Boolean.TRUE);
        qa.i_2 call = androidx.emoji2.text.l_2.e(this.apiService.getOstan()).b(new k5.s(this, 18));
        ta.a_2 compositeDisposable = disposables;
        // Each successful response replaces the whole provinces list.
        call.d(new ErrorObserver(compositeDisposable) {
            @Override
            public void onSuccess(Object o) {
                OstanResponse ostanResponse = (OstanResponse) o;
                Intrinsics.checkNotNullParameter(ostanResponse, "t");
                UserDataViewModel.this.provinces.setValue(ostanResponse.getOstan());
            }
        });
    }
}
