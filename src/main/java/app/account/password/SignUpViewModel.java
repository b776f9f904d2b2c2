/*
 * Keeps the account screens' state: the form text SignUpFragment restores, the chosen province and
 * city, and one MutableLiveData per kind of result. Each request method builds a call on
 * userRepository, subscribes an ErrorObserver that shares the inherited disposables, and publishes
 * the reply on success. Most results go out wrapped in a new SingleUse; userResult, loginData,
 * provinces and cities carry bare values. loading and errorMessages are inherited, and provinces
 * and cities are filled by subscribers that SignUpFragment creates against apiService.
 */
package app.account.password;

import app.model.City;
import app.model.ForgetPasswordResponse;
import app.model.LoginResponse;
import app.model.MessageResponse;
import app.model.Ostan;
import app.model.UserProfile;
import app.shop.ui.BaseViewModel;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;
import network.ShopApi;
import ui.callbacks.TaggedCallback;
import user.UserRepository;

import java.util.List;

public final class SignUpViewModel extends BaseViewModel {
    public final UserRepository userRepository;
    public final ShopApi apiService;
    public final androidx.lifecycle.MutableLiveData<SingleUse<LoginResponse>> loginResult;
    public final androidx.lifecycle.MutableLiveData<LoginResponse> loginData;
    public final androidx.lifecycle.MutableLiveData<List<Ostan>> provinces;
    public final androidx.lifecycle.MutableLiveData<List<City>> cities;
    public final androidx.lifecycle.MutableLiveData<SingleUse<Throwable>> loginError;
    public final androidx.lifecycle.MutableLiveData<SingleUse<ForgetPasswordResponse>> profileResult;
    public final androidx.lifecycle.MutableLiveData<SingleUse<MessageResponse>> resetPasswordResult;
    public final androidx.lifecycle.MutableLiveData<SingleUse<MessageResponse>> editUserResult;
    public final androidx.lifecycle.MutableLiveData<UserProfile> userResult;
    /**
     * Starts empty; SignUpFragment loads a user by session token only while this is still empty.
     */
    public String userId;
    /**
     * resetPassword hands this field to onSuccessfulLogin when its reply arrives, so it must hold
     * the number by then.
     */
    public String mobile;
    public String password;
    /**
     * Null until chosen; SignUpFragment restores its title into the cities field when set.
     */
    public City selectedCity;
    /**
     * Null until chosen; when set, SignUpFragment restores its title and requests its cities by
     * id.
     */
    public Ostan selectedProvince;
    public Long lastUpdated;
    public String address;
    public String cityName;
    public String cityTitle;
    public String email;
    public String firstName;
    public String lastName;
    public String nationalCode;
    public String postalCode;
    public String provinceName;
    public String provinceTitle;
    public String shomarehHesab;
    public String title;
    public String note;
    /**
     * Null until requestLoginStep succeeds, then the most recent step reply; sendCode does not
     * change it.
     */
    public LoginResponse loginStep;
    /** The repeat of the new password (set-a-new-password step). */
    public String repeatPassword = "";
    /** The code typed in the code step. */
    public String code = "";
    /** The temporary password the server sent for a forgotten password; the typed code must match it. */
    public String tempPassword = "";

    /**
     * Every String field starts as "" so the fragment can put them straight into text fields;
     * selectedCity, selectedProvince, lastUpdated and loginStep stay null.
     */
    public SignUpViewModel(UserRepository userRepository, ShopApi apiService) {
        super();
        k4.c_2.k(userRepository, "userRepository");
        k4.c_2.k(apiService, "apiService");
        this.userRepository = userRepository;
        this.apiService = apiService;
        this.loginResult = new androidx.lifecycle.MutableLiveData<>();
        new androidx.lifecycle.MutableLiveData<>();
        this.loginData = new androidx.lifecycle.MutableLiveData<>();
        this.provinces = new androidx.lifecycle.MutableLiveData<>();
        this.cities = new androidx.lifecycle.MutableLiveData<>();
        this.loginError = new androidx.lifecycle.MutableLiveData<>();
        this.profileResult = new androidx.lifecycle.MutableLiveData<>();
        this.resetPasswordResult = new androidx.lifecycle.MutableLiveData<>();
        this.editUserResult = new androidx.lifecycle.MutableLiveData<>();
        this.userResult = new androidx.lifecycle.MutableLiveData<>();
        this.userId = "";
        this.mobile = "";
        this.password = "";
        this.cityName = "";
        this.provinceName = "";
        this.firstName = "";
        this.lastName = "";
        this.nationalCode = "";
        this.postalCode = "";
        this.address = "";
        this.shomarehHesab = "";
        this.email = "";
        this.cityTitle = "";
        this.provinceTitle = "";
        this.title = "";
        this.note = "";
    }

    /**
     * Passes the twelve values to userRepository.editUser in the order received; city and province
     * go both as names and as ids. The reply reaches editUserResult as a new SingleUse, and,
     * unlike loadUser, loading is left alone.
     */
    public final void editUser(String useId, String name, String family, String address, String postalCode, String codeMelli, String shomarehHesab, String email, String city, int cityId, String province, int provinceId) {
        k4.c_2.k(useId, "useId");
        k4.c_2.k(name, "name");
        k4.c_2.k(family, "family");
        k4.c_2.k(address, "address");
        k4.c_2.k(postalCode, "postalCode");
        k4.c_2.k(codeMelli, "codeMelli");
        k4.c_2.k(shomarehHesab, "shomarehHesab");
        k4.c_2.k(email, "email");
        k4.c_2.k(city, "city");
        k4.c_2.k(province, "province");
        qa.i_2 request = androidx.emoji2.text.l_2.e(this.userRepository.editUser(useId, name, family, address, postalCode, codeMelli, shomarehHesab, email, city, cityId, province, provinceId));
        ta.a_2 disposables = this.disposables;

        request.d(new ErrorObserver(disposables) {
            @Override
            public void onSuccess(Object value) {
                MessageResponse response = (MessageResponse) value;
                k4.c_2.k(response, "t");
                SignUpViewModel.this.editUserResult.setValue(new SingleUse<>(response));
            }
        });
    }

    public final void loadUser(String userId) {
        k4.c_2.k(userId, "userId");
        this.loading.setValue(true);
        // loading goes true first; TaggedCallback(this, 10) is chained onto the request with b
        // before subscribing.
        qa.i_2 request = androidx.emoji2.text.l_2.e(this.userRepository.getUser(userId)).b(new TaggedCallback(this, 10));
        ta.a_2 disposables = this.disposables;

        request.d(new ErrorObserver(disposables) {
            @Override
            public void onSuccess(Object value) {
                UserProfile profile = (UserProfile) value;
                k4.c_2.k(profile, "t");
                // Set as a bare value, so any observer registered later, such as one from a
                // rebuilt view, receives this profile again.
                SignUpViewModel.this.userResult.setValue(profile);
            }
        });
    }

    /**
     * On success the reply is used three ways: a SingleUse on loginResult, the loginStep field,
     * and its message on errorMessages, so the server's text is posted even when the step
     * succeeds. On failure ErrorObserver's own handling runs first, then loginError gets the
     * Throwable in a fresh SingleUse.
     */
    public final void requestLoginStep(String mobile) {
        k4.c_2.k(mobile, "mobile");
        qa.i_2 request = androidx.emoji2.text.l_2.e(this.userRepository.loginStep1(mobile));
        ta.a_2 disposables = this.disposables;

        request.d(new ErrorObserver(disposables) {
            @Override
            public void onSuccess(Object value) {
                LoginResponse response = (LoginResponse) value;
                k4.c_2.k(response, "t");
                SignUpViewModel.this.loginResult.setValue(new SingleUse<>(response));
                SignUpViewModel.this.loginStep = response;
                androidx.lifecycle.MutableLiveData<SingleUse<String>> messages = SignUpViewModel.this.errorMessages;
                String message = response.getMessage();
                messages.setValue(new SingleUse<>(message));
            }

            @Override
            public void onError(Throwable e) {
                k4.c_2.k(e, "e");
                super.onError(e);
                SignUpViewModel.this.loginError.setValue(new SingleUse<>(e));
            }
        });
    }

    public final void resetPassword(String userId, String password) {
        k4.c_2.k(userId, "userId");
        k4.c_2.k(password, "password");
        qa.i_2 request = androidx.emoji2.text.l_2.e(this.userRepository.resetPassword(userId, password));
        ta.a_2 disposables = this.disposables;

        request.d(new ErrorObserver(disposables) {
            @Override
            public void onSuccess(Object value) {
                MessageResponse response = (MessageResponse) value;
                k4.c_2.k(response, "t");
                // Set before the login call below, so active observers of resetPasswordResult have
                // already run when onSuccessfulLogin is reached.
                SignUpViewModel.this.resetPasswordResult.setValue(new SingleUse<>(response));
                // A result code of "0" means the reset succeeded, so the user is logged in
                if (k4.c_2.f(response.getResCode(), "0")) {
                    // Reads mobile at reply time, not when resetPassword was called, and passes
                    // the userId given to resetPassword along with an empty string and null.
                    SignUpViewModel.this.userRepository.onSuccessfulLogin(SignUpViewModel.this.mobile, userId, "", null);
                }
            }
        });
    }

    /** Sends the login code again (login step 1 once more); only the reply's message is shown. */
    public final void sendCode(String mobile) {
        // Calls loginStep1 like requestLoginStep but leaves loginResult, loginStep and loginError
        // untouched; a failure goes only through ErrorObserver.
        androidx.emoji2.text.l_2.e(this.userRepository.loginStep1(mobile)).d(new ErrorObserver(this.disposables) {
            @Override
            public void onSuccess(Object value) {
                SignUpViewModel.this.errorMessages.setValue(new SingleUse<>(((LoginResponse) value).getMessage()));
            }
        });
    }

    /** Raised while a forgot-password request runs (ProductDetailClickDispatcher 6). */
    public final androidx.lifecycle.MutableLiveData<Boolean> loading2 = new androidx.lifecycle.MutableLiveData<>();
}
