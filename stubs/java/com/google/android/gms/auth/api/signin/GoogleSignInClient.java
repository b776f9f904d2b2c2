// Stand-in for Google Sign-In's client (com.google.android.gms:play-services-auth), which no
// registry here serves. The app signs in with its own server only, so there is no Google account
// to sign out of: signOut() completes at once.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
