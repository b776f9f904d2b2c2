package app.shop.ui;

import java.nio.charset.Charset;

import org.json.JSONObject;

import hd.EventBus;
import k4.Intrinsics;
import shop.hyperonline.R;

/**
 * Observer that keeps every subscription in the shared composite and turns any error into a single
 * AppException event.
 */
public abstract class ErrorObserver<T> implements qa.j_2<T> {
    public final ta.a_2 compositeDisposable;

    public ErrorObserver(ta.a_2 compositeDisposable2) {
        Intrinsics.k(compositeDisposable2, "compositeDisposable");
        this.compositeDisposable = compositeDisposable2;
    }

    /**
     * The disposable goes into the composite passed at construction, so it is released along with
     * the owner's other subscriptions.
     */
    @Override
    public void f(ta.b_2 disposable) {
        Intrinsics.k(disposable, "d");
        this.compositeDisposable.b(disposable);
    }

    /**
     * Logs the error and posts an AppException; for HTTP errors the server's
     * "message" is used when the response body can be read.
     */
    @Override
    public void c(Throwable e10) {
        Intrinsics.k(e10, "e");
        hf.a_2.a(String.valueOf(e10.getMessage()));
        Throwable cause = e10.getCause();
        for (hf.a_2.c_2 tree : hf.a_2.b) {
            tree.e(cause);
        }
        hf.a_2.a(e10.toString());
        EventBus eventBus = EventBus.b();
        AppException exception = null;
        // Only be.i_2 errors have a response body to read. Any failure while reading or parsing,
        // such as a missing body, bad JSON or no "message" key, is logged and falls through to the
        // generic error.
        if (e10 instanceof be.i_2) {
            try {
                be.y_2 response = ((be.i_2) e10).q;
                sc.e0_2 body = response != null ? response.c : null;
                Intrinsics.i(body);
                fd.h_2 source = body.i();
                String json;
                try {
                    sc.v_2 contentType = body.f();
                    Charset charset;
                    // Uses the charset from the response content type, or hc.a_2.b when none is
                    // given.
                    if (contentType == null || (charset = contentType.a(hc.a_2.b)) == null) {
                        charset = hc.a_2.b;
                    }
                    json = source.a0(tc.c_2.s(source, charset));
                } catch (Throwable readError) {
                    androidx.activity.m_2.u(source, readError);
                    throw readError;
                }
                androidx.activity.m_2.u(source, null);
                String message = new JSONObject(json).getString("message");
                // A p value of 401 gives type 3 and any other value gives type 1.
                exception = new AppException(((be.i_2) e10).p == 401 ? 3 : 1, 0, message, 2);
            } catch (Exception parseError) {
                for (hf.a_2.c_2 tree : hf.a_2.b) {
                    tree.a(parseError);
                }
            }
        }
        // Default is type 1 with R.string.unknwon_error and no server message.
        if (exception == null) {
            exception = new AppException(1, R.string.unknwon_error, (String) null, 4);
        }
        eventBus.g(exception);
    }
}
