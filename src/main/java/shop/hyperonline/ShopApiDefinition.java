package shop.hyperonline;

import android.content.Context;

import functions.Builder;

import java.util.regex.Matcher;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.AuthInterceptor;
import network.ShopApi;
import network.SingleCallAdapterFactory;

import okhttp3.OkHttpClient;

import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builder for ShopApi: Retrofit over OkHttp with AuthInterceptor, Gson replies and RxJava 2 calls,
 * against the shop server that baseUrl names.
 */
public final class ShopApiDefinition extends BaseTask implements Builder {
    public static final ShopApiDefinition INSTANCE = new ShopApiDefinition();

    public ShopApiDefinition() {
        super(2);
    }

    /**
     * The shop server's address: the system property shop.base_url when set (tests and the
     * launcher start the stand-in server on a free port), else the string resource base_url.
     */
    public static String baseUrl(Context context) {
        String url = System.getProperty("shop.base_url");
        return url != null && !url.isEmpty() ? url : context.getString(R.string.base_url);
    }

    /**
     * The code names the shop's own host (https://store.example/, in a few adapters https://shop.example/) for
     * its images and pages: that host is the configured server. Other sites' addresses stay.
     */
    public static String onShopServer(Context context, String url) {
        return url == null ? null : url.replaceFirst("^https://(store|shop)\\.example/", Matcher.quoteReplacement(baseUrl(context)));
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope single = (Scope) _this;
        Context context = (Context) single.get(ReflectionFactory.kclass(Context.class), null, null);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new SingleCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ShopApi.class);
    }
}
