/*
 * Sends account requests through ShopApi and returns the i_2 each ShopApi call produces without
 * wrapping it. It implements only the request half of UserDataSource. Every token and profile
 * storage method throws NotImplementedError, after checking any non-null parameters. The three
 * login steps each pass a fixed first string that matches the method's step, "1", "2" or "3", and
 * the first step also sends the literal "1.4.2".
 */
package user;

import app.model.ForgetPasswordResponse;
import app.model.LoginResponse;
import app.model.MessageResponse;
import app.model.UserProfile;
import app.model.SignUpResponse;

import kotlin.NotImplementedError;

import network.ShopApi;

import kotlin.jvm.internal.Intrinsics;

import qa.i_2;

public final class UserRemoteDataSource implements UserDataSource {
    /**
     * Every request method forwards to this API object; nothing is cached or stored here.
     */
    private final ShopApi apiService;

    public UserRemoteDataSource(ShopApi apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }

    public final ShopApi getApiService() {
        return this.apiService;
    }

    @Override
    public void loadToken() {
        // The storage methods from here to saveOstan always throw, so token and profile data must
        // be read and written through UserLocalDataSource.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void signOut() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void saveToken(String token, String refreshToken) {
        Intrinsics.checkNotNullParameter(token, "token");
        // token is checked before the throw, so a null token fails with a parameter error instead.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public String getFullName() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void saveFullName(String fullName) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public String getUsername() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void saveUsername(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public String getOstan() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void saveOstan(String ostan) {
        Intrinsics.checkNotNullParameter(ostan, "ostan");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public i_2<LoginResponse> loginStep1(String mobile) {
        // A null mobile fails here, before any request object is built.
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        // Step one sends only the mobile number, with "1" and "1.4.2" fixed alongside it; no code
        // or password is involved.
        return this.apiService.login("1", mobile, "1.4.2");
    }

    @Override
    public i_2<LoginResponse> loginStep2(String userId, String code) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(code, "code");
        // Step two targets loginStep2 on the API with "2", passing the userId and code from the
        // caller unchanged.
        return this.apiService.loginStep2("2", userId, code);
    }

    @Override
    public i_2<LoginResponse> loginStep3(String mobile, String password) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        // Step three uses a different API method, loginWithPassword, with "3", sending mobile and
        // password instead of a user id and code.
        return this.apiService.loginWithPassword("3", mobile, password);
    }

    @Override
    public i_2<MessageResponse> resetPassword(String userId, String password) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(password, "password");
        // Passed straight through; any handling of the reply is left to the caller.
        return this.apiService.resetPassword(userId, password);
    }

    @Override
    public i_2<ForgetPasswordResponse> forgetPassword(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        // Passed straight through with only the mobile number.
        return this.apiService.forgetPassword(mobile);
    }

    @Override
    public i_2<SignUpResponse> signUp(String customer, String name, String family, String mobile, String email, String postalCode, String address, String userName, String password) {
        Intrinsics.checkNotNullParameter(customer, "customer");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(family, "family");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        // Arguments are positional and must stay in this order, matching the parameter order of
        // both this method and ShopApi.signUp.
        return this.apiService.signUp(customer, name, family, mobile, email, postalCode, address, userName, password);
    }

    @Override
    public i_2<UserProfile> getUser(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Returns the API's UserProfile call as is; saving the profile locally is done by the
        // repository.
        return this.apiService.getUser(userId);
    }

    @Override
    public i_2<MessageResponse> editUser(String useId, String name, String family, String address, String postalCode, String codeMelli, String shomarehHesab, String email, String city, int cityId, String province, int provinceId) {
        Intrinsics.checkNotNullParameter(useId, "useId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(family, "family");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(codeMelli, "codeMelli");
        Intrinsics.checkNotNullParameter(shomarehHesab, "shomarehHesab");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(province, "province");
        // cityId and provinceId pass through unchecked; the names spelled useId and shomarehHesab
        // are forwarded in the same positions.
        return this.apiService.editUser(useId, name, family, address, postalCode, codeMelli, shomarehHesab, email, city, cityId, province, provinceId);
    }
}
