// Stand-in for Google Sign-In's options (com.google.android.gms:play-services-auth), which no
// registry here serves: only the default set.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
