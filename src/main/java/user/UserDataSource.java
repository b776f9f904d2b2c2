/*
 * Contract for the user's data, shared by a SharedPreferences-backed store and a ShopApi-backed
 * client. The first group keeps the session token and profile strings. The other methods start
 * account requests and hand back an i_2 typed by the response model. Each implementation in this
 * package covers only one group and throws NotImplementedError for the other, so callers must pick
 * the right instance per call.
 */
package user;

import app.model.ForgetPasswordResponse;
import app.model.LoginResponse;
import app.model.MessageResponse;
import app.model.UserProfile;
import app.model.SignUpResponse;

import qa.i_2;

public interface UserDataSource {
    // متدهای مشترک
    void loadToken();
    void signOut();
    /**
     * token is required, but neither implementation checks refreshToken, so it may be null.
     */
    void saveToken(String token, String refreshToken);
    String getFullName();
    void saveFullName(String fullName);
    String getUsername();
    void saveUsername(String username);
    String getOstan();
    void saveOstan(String ostan);

    // ورود و احراز هویت
    i_2<LoginResponse> loginStep1(String mobile);
    i_2<LoginResponse> loginStep2(String userId, String code);
    i_2<LoginResponse> loginStep3(String mobile, String password);

    // بازیابی و تغییر پسورد
    i_2<MessageResponse> resetPassword(String userId, String password);
    i_2<ForgetPasswordResponse> forgetPassword(String mobile);

    // مدیریت کاربر
    i_2<SignUpResponse> signUp(String customer, String name, String family, String mobile, String email, String postalCode, String address, String userName, String password);
    i_2<UserProfile> getUser(String userId);
    i_2<MessageResponse> editUser(String useId, String name, String family, String address, String postalCode,
                                   String codeMelli, String shomarehHesab, String email, String city,
                                   int cityId, String province, int provinceId);
}
