/*
 * Passes every TLS hostname check to the platform's default HttpsURLConnection verifier through
 * one shared INSTANCE. The only step added before delegating is a null check on hostname.
 */
package app.net.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import kotlin.jvm.internal.Intrinsics;

import shop.hyperonline.App;

public final class AppHostnameVerifier implements HostnameVerifier {
    public static final AppHostnameVerifier INSTANCE = new AppHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        int appInit = App.p;
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
