/*
 * A Retrofit call adapter factory that serves only methods returning a parameterized i_2. For
 * those it asks RxJava2CallAdapterFactory for the Single<T> adapter with the same T and
 * annotations. It then wraps that adapter so the response type comes from it and each adapted
 * Single is placed in a new i_2. Any other return type gets null, which lets Retrofit try its next
 * factory.
 */
package network;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Single;
import qa.i_2;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Lets ShopApi methods return i_2 (the code's name for Single): RxJava2CallAdapterFactory makes the
 * Single<T> and it is handed back wrapped in an i_2.
 */
public final class SingleCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A raw i_2 with no type argument is refused as well.
        if (getRawType(returnType) != i_2.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // For i_2<? extends List<Item>> this gives List<Item>.
        Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Building the Single<body> type lets the RxJava factory see a return type it already
        // handles.
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> single = (CallAdapter<Object, Object>)
                rx.get(TypeToken.getParameterized(Single.class, body).getType(), annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return single.responseType();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object adapt(Call<Object> call) {
                // Runs once per call, so every request gets its own wrapper.
                return new i_2<>((Single<Object>) single.adapt(call));
            }
        };
    }
}
