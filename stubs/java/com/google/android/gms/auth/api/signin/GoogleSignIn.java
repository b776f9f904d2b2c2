// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which no registry here
// serves: only getClient, which the profile screen calls.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
