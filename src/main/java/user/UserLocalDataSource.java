/*
 * Keeps the session token and a few profile strings in one SharedPreferences file, and implements
 * only that half of UserDataSource. Writes go through edit, put and apply. loadToken copies the
 * stored access token into the static AppSession.token, while saveToken leaves the session
 * untouched, so the repository sets AppSession.token itself. Every request method checks its
 * arguments and then throws NotImplementedError, so those calls must go to the remote source.
 */
package user;

import android.content.SharedPreferences;

import app.model.ForgetPasswordResponse;
import app.model.LoginResponse;
import app.model.MessageResponse;
import app.model.UserProfile;
import app.model.SignUpResponse;

import kotlin.NotImplementedError;

import session.AppSession;
import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import qa.i_2;

public final class UserLocalDataSource implements UserDataSource {
    /**
     * All four keys (access_token, refresh_token, full_name, username, ostan) live in this one
     * file, which signOut wipes in full.
     */
    private final SharedPreferences sharedPreferences;

    public UserLocalDataSource(SharedPreferences sharedPreferences) {
        // Fails fast on a null preferences object, so no later method needs its own check.
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }

    public final SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }

    @Override
    public void loadToken() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        // getString returns null for a missing key, so on a fresh install both values are null and
        // AppSession.token becomes null.
        String token = sharedPreferences.getString("access_token", null);
        String refToken = sharedPreferences.getString("refresh_token", null);
        // Only the access token enters the session; the refresh token is read here purely for the
        // log line below.
        AppSession.token = token;

        // Masks each value as "***" when present and prints null when absent, so stored tokens
        // never reach the log.
        Logger.log("token: " + (token != null ? "***" : null) + " \n reftoken: " + (refToken != null ? "***" : null));
    }

    @Override
    public void signOut() {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // clear removes every key in this file, including profile strings, not just the tokens;
        // apply updates the in-memory map at once and writes to disk later, so getFullName right
        // after returns "".
        editor.clear();
        editor.apply();
        // The session is cleared in the same call, so in-flight state does not keep the old token
        // after the stored one is gone.
        AppSession.token = null;
        Logger.log("token: " + null + " \n reftoken: " + null);
    }

    @Override
    public void saveToken(String token, String refreshToken) {
        // Only token is checked; per the SharedPreferences contract, putString with a null
        // refreshToken removes the refresh_token key instead of storing null.
        Intrinsics.checkNotNullParameter(token, "token");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString("access_token", token);
        editor.putString("refresh_token", refreshToken);
        // apply is asynchronous; the values are readable from this object immediately, but a
        // process kill before the disk write can lose them.
        editor.apply();
    }

    @Override
    public String getFullName() {
        // A missing key yields the default ""; the null check keeps the non-null return contract
        // even if getString hands back null.
        String string = this.sharedPreferences.getString("full_name", "");
        return string == null ? "" : string;
    }

    @Override
    public void saveFullName(String fullName) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString("full_name", fullName);
        editor.apply();
    }

    @Override
    public String getUsername() {
        // Same default-to-empty rule as getFullName, for the username key.
        String string = this.sharedPreferences.getString("username", "");
        return string == null ? "" : string;
    }

    @Override
    public void saveUsername(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString("username", username);
        editor.apply();
    }

    @Override
    public String getOstan() {
        // Same default-to-empty rule as getFullName, for the ostan key.
        String string = this.sharedPreferences.getString("ostan", "");
        return string == null ? "" : string;
    }

    @Override
    public void saveOstan(String ostan) {
        // Empty strings are accepted and stored as is; only null is rejected.
        Intrinsics.checkNotNullParameter(ostan, "ostan");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString("ostan", ostan);
        editor.apply();
    }

    @Override
    public i_2<LoginResponse> loginStep1(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public i_2<LoginResponse> loginStep2(String userId, String code) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(code, "code");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public i_2<LoginResponse> loginStep3(String mobile, String password) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public i_2<MessageResponse> resetPassword(String userId, String password) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(password, "password");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public i_2<ForgetPasswordResponse> forgetPassword(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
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
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public i_2<UserProfile> getUser(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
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
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
