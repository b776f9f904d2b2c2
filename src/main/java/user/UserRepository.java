/*
 * Contract the rest of the app uses for the user's account, combining local session storage and
 * remote requests behind one type. Unlike UserDataSource, it adds onSuccessfulLogin to record a
 * login locally, takes mobile in loginStep2 so that step can store it, and exposes no separate
 * saveToken or saveUsername.
 */
package user;

import app.model.ForgetPasswordResponse;
import app.model.LoginResponse;
import app.model.MessageResponse;
import app.model.UserProfile;
import app.model.SignUpResponse;

import qa.i_2;

public interface UserRepository {
    // مدیریت توکن و سشن
    void loadToken();
    /**
     * In the implementation, token and refreshToken are required, while a null mobile or fullName
     * leaves the previously stored value in place.
     */
    void onSuccessfulLogin(String mobile, String token, String refreshToken, String fullName);

    // عملیات Local
    void signOut();
    String getFullName();
    String getUsername();
    String getOstan();
    void saveFullName(String fullName);
    void saveOstan(String ostan);

    // فرآیند لاگین
    i_2<LoginResponse> loginStep1(String mobile);
    /**
     * The extra mobile is not sent anywhere; it is saved as the username when the step reports
     * resCode "0".
     */
    i_2<LoginResponse> loginStep2(String userId, String code, String mobile);
    i_2<LoginResponse> loginStep3(String mobile, String password);

    // مدیریت پسورد
    i_2<MessageResponse> resetPassword(String userId, String password);
    i_2<ForgetPasswordResponse> forgetPassword(String mobile);

    // مدیریت حساب کاربری
    i_2<SignUpResponse> signUp(String customer, String name, String family, String mobile, String email, String postalCode, String address, String userName, String password);
    i_2<UserProfile> getUser(String userId);
    i_2<MessageResponse> editUser(String useId, String name, String family, String address, String postalCode, String codeMelli, String shomarehHesab, String email, String city, int cityId, String province, int provinceId);
}
