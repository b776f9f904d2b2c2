package app.shop.ui;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import timber.log.Timber;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import k4.Intrinsics;
import shop.hyperonline.R;

/**
 * Observer that keeps every subscription in the shared composite and turns any error into a single
 * AppException event.
 */
public abstract class ErrorObserver<T> implements SingleObserver<T> {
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
    public void onSubscribe(Disposable disposable) {
        Intrinsics.k(disposable, "d");
        this.compositeDisposable.b(disposable);
    }

    /**
     * Logs the error and posts an AppException; for HTTP errors the server's
     * "message" is used when the response body can be read.
     */
    @Override
    public void onError(Throwable e10) {
        Intrinsics.k(e10, "e");
        Timber.e(e10.getCause(), String.valueOf(e10.getMessage()));
        EventBus eventBus = EventBus.getDefault();
        AppException exception = null;
        // Only HTTP errors have a response body to read. Any failure while reading or parsing,
        // such as a missing body, bad JSON or no "message" key, is logged and falls through to the
        // generic error.
        if (e10 instanceof HttpException) {
            try {
                Response<?> response = ((HttpException) e10).response();
                ResponseBody body = response != null ? response.errorBody() : null;
                Intrinsics.i(body);
                String json = body.string();
                String message = new JSONObject(json).getString("message");
                // HTTP 401 gives type 3 and any other code gives type 1.
                exception = new AppException(((HttpException) e10).code() == 401 ? 3 : 1, 0, message, 2);
            } catch (Exception parseError) {
                Timber.e(parseError);
            }
        }
        // Default is type 1 with R.string.unknwon_error and no server message.
        if (exception == null) {
            exception = new AppException(1, R.string.unknwon_error, (String) null, 4);
        }
        eventBus.post(exception);
    }

    /** Called with the reply; subclasses override this (or onSuccess). */
    public void onNext(T t) {
    }

    @Override
    public void onSuccess(T t) {
        onNext(t);
    }
}
