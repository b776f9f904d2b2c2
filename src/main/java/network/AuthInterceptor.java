package network;

import java.util.Objects;

import sc.d0_2;
import sc.u_2;
import sc.z_2;

import xc.f_2;

import session.AppSession;

/**
 * Adds the Accept header and, when a session token exists, a bearer Authorization header to each
 * request passing through it.
 */
public final class AuthInterceptor implements u_2 {

    @Override
    public final d0_2 a(u_2.a_2 chain) {
        f_2 realBack = (f_2)chain;
        z_2 it = realBack.f;
        Objects.requireNonNull(it);
        z_2.a_2 builder = new z_2.a_2(it);

        // No Authorization header is added at all while AppSession.token is null.
        if (AppSession.token!=null){
            builder.a("Authorization", "Bearer "+ AppSession.token);
        }
        builder.a("Accept", "application/json");
        builder.f(it.c, it.e);


        return realBack.c(builder.b());
    }
}
