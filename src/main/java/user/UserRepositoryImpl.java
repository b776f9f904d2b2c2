/*
 * Routes each account call to one of two UserDataSource instances: session and profile reads and
 * writes go to the local one, and requests go to the remote one. For login steps two and three,
 * sign-up, profile fetch and profile edit, it attaches a lambda through i_2.a that writes the
 * returned data locally. Most of those lambdas call onSuccessfulLogin, which sets AppSession.token
 * and saves token, username and full name. The i_2 returned by a is what callers receive, and
 * local writes happen only inside those lambdas.
 */
package user;

import app.model.ForgetPasswordResponse;
import app.model.LoginResponse;
import app.model.MessageResponse;
import app.model.UserProfile;
import app.model.SignUpResponse;

import session.AppSession;
import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import qa.i_2;

public final class UserRepositoryImpl implements UserRepository {
    /**
     * Receives loadToken, signOut, getters and every save call.
     */
    private final UserDataSource userLocalDataSource;
    /**
     * Receives only the request methods; its storage methods would throw NotImplementedError.
     */
    private final UserDataSource userRemoteDataSource;

    // Nothing is done after a successful password reset.
    private static final void onPasswordReset(MessageResponse message) {}

    /**
     * Remote comes first and local second; swapping the arguments compiles but sends every call to
     * the source that throws for it.
     */
    public UserRepositoryImpl(UserDataSource userRemoteDataSource, UserDataSource userLocalDataSource) {
        Intrinsics.checkNotNullParameter(userRemoteDataSource, "userRemoteDataSource");
        Intrinsics.checkNotNullParameter(userLocalDataSource, "userLocalDataSource");
        this.userRemoteDataSource = userRemoteDataSource;
        this.userLocalDataSource = userLocalDataSource;
    }

    @Override
    public void loadToken() {
        this.userLocalDataSource.loadToken();
    }

    @Override
    public void onSuccessfulLogin(String mobile, String token, String refreshToken, String fullName) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");

        // Set here because the local saveToken does not touch AppSession, so without this line the
        // new token would be used only after the next loadToken.
        AppSession.token = token;
        // Logs the fixed mask, never the token values themselves.
        Logger.log("token: " + "***" + " \n reftoken: " + "***");

        // Tokens are saved before the optional fields, and each save is its own apply.
        this.userLocalDataSource.saveToken(token, refreshToken);
        // A null mobile or fullName skips the save, keeping whatever value was stored before.
        if (mobile != null) {
            this.userLocalDataSource.saveUsername(mobile);
        }
        if (fullName != null) {
            this.userLocalDataSource.saveFullName(fullName);
        }
    }

    @Override
    public void signOut() {
        this.userLocalDataSource.signOut();
    }

    @Override
    public String getFullName() {
        return this.userLocalDataSource.getFullName();
    }

    @Override
    public String getUsername() {
        return this.userLocalDataSource.getUsername();
    }

    @Override
    public String getOstan() {
        return this.userLocalDataSource.getOstan();
    }

    @Override
    public void saveFullName(String fullName) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        this.userLocalDataSource.saveFullName(fullName);
    }

    @Override
    public void saveOstan(String ostan) {
        Intrinsics.checkNotNullParameter(ostan, "ostan");
        this.userLocalDataSource.saveOstan(ostan);
    }

    @Override
    public i_2<LoginResponse> loginStep1(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        // Step one stores nothing locally; its reply is left entirely to the caller.
        return this.userRemoteDataSource.loginStep1(mobile);
    }

    @Override
    public i_2<LoginResponse> loginStep2(String userId, String code, String mobile) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        final i_2<LoginResponse> callLoginStep2 = this.userRemoteDataSource.loginStep2(userId, code);
        // The lambda passed to a receives the LoginResponse, and callers get the i_2 that a
        // returns rather than the raw remote call.
        i_2<LoginResponse> thisLoginStep2 = callLoginStep2.a(response -> {
            // areEqual is null-safe, so a null or any other resCode simply skips the local writes.
            if (Intrinsics.areEqual(response.getResCode(), "0")) {
                // The user id becomes the access token and the refresh token is empty. For
                // example, userid 42 stores token "42" and refresh token "". String.valueOf turns
                // a null object into the text "null".
                String userid = String.valueOf(response.getUserid());
                String name = response.getName();
                // A null name is stored as "", which replaces any earlier full name.
                onSuccessfulLogin(mobile, userid, "", name == null ? "" : name);
            }
        });
        return thisLoginStep2;
    }

    @Override
    public i_2<LoginResponse> loginStep3(String mobile, String password) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        final i_2<LoginResponse> callLoginStep3 = this.userRemoteDataSource.loginStep3(mobile, password);
        // Same handling as step two; the mobile saved as username is the one passed in here, not
        // one read from the response.
        i_2<LoginResponse> thisLoginStep3 = callLoginStep3.a(response -> {
            if (Intrinsics.areEqual(response.getResCode(), "0")) {
                String userid = String.valueOf(response.getUserid());
                String name = response.getName();
                onSuccessfulLogin(mobile, userid, "", name == null ? "" : name);
            }
        });
        return thisLoginStep3;
    }

    @Override
    public i_2<MessageResponse> resetPassword(String userId, String password) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(password, "password");
        final i_2<MessageResponse> callResetPassword = this.userRemoteDataSource.resetPassword(userId, password);
        // The attached handler does nothing, so a password reset changes no local state.
        return callResetPassword.a(UserRepositoryImpl::onPasswordReset);
    }

    @Override
    public i_2<ForgetPasswordResponse> forgetPassword(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        // No local effect; the response goes straight back to the caller.
        return this.userRemoteDataSource.forgetPassword(mobile);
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
        final i_2<SignUpResponse> callSignUp = this.userRemoteDataSource.signUp(customer, name, family, mobile, email, postalCode, address, userName, password);
        // There is no resCode check: any response with a non-null userid is treated as a login.
        i_2<SignUpResponse> thisOnSuccess = callSignUp.a(response -> {
            String userid = response.getUserid();
            if (userid != null) {
                // The userid is stored as both token and refresh token, userName (not mobile)
                // becomes the username, and the full name joins name and family with one space,
                // e.g. "A" and "B" give "A B".
                onSuccessfulLogin(userName, userid, response.getUserid(), name + " " + family);
            }
        });
        return thisOnSuccess;
    }

    @Override
    public i_2<UserProfile> getUser(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        final i_2<UserProfile> callUser = this.userRemoteDataSource.getUser(userId);
        i_2<UserProfile> thisOnSuccess = callUser.a(response -> {
            // Every field tolerates a null response and falls back to "", so onSuccessfulLogin
            // always gets a non-null mobile and overwrites the stored username, even with "".
            String mobile = response == null ? null : response.getMobile();
            if (mobile == null) {
                mobile = "";
            }
            String name = response == null ? null : response.getName();
            if (name == null) {
                name = "";
            }
            String famil = response == null ? null : response.getFamil();
            if (famil == null) {
                famil = "";
            }
            // The token is the userId argument, not a value from the response, and the refresh
            // token is empty. A null family gives a full name with a trailing space, e.g. "A ".
            onSuccessfulLogin(
                    mobile,
                    userId,
                    "",
                    name + ' ' + famil
            );
        });
        return thisOnSuccess;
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
        final i_2<MessageResponse> callEditUser = this.userRemoteDataSource.editUser(useId, name, family, address, postalCode, codeMelli, shomarehHesab, email, city, cityId, province, provinceId);
        // The stored full name is updated from the request arguments, not from the response, and
        // the response content is not checked first.
        i_2<MessageResponse> thisOnSuccess = callEditUser.a(response -> {
            saveFullName(name + ' ' + family);
        });
        return thisOnSuccess;
    }
}
