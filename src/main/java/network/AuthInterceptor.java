/*
 * Copies each outgoing request, adds Accept: application/json and, when AppSession.token is
 * non-null, an Authorization bearer header built from it, then continues the chain with the copy.
 * addHeader appends rather than replaces, so any header of the same name already on the request
 * stays.
 */
package network;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import session.AppSession;

public final class AuthInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request it = chain.request();
        Objects.requireNonNull(it);
        Request.Builder builder = it.newBuilder();

        if (AppSession.token!=null){
            builder.addHeader("Authorization", "Bearer "+ AppSession.token);
        }
        builder.addHeader("Accept", "application/json");
        builder.method(it.method(), it.body());


        return chain.proceed(builder.build());
    }
}
