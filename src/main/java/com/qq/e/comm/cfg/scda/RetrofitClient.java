/*
 * Builds, on first use and under double-checked locking, one OkHttp client and one Retrofit
 * instance, then keeps the EcoApi proxy so every caller of api() shares it.
 */
package com.qq.e.comm.cfg.scda;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's one HTTP client (getInstance()): OkHttp with UrlNameInterceptor picking each call's
 * server from ApiConfig, Gson bodies read through GsonResponseConverter, RxJava2 Observables
 * (synchronous; the scheduler transformer moves them off the main thread). api() is the app's
 * server (EcoApi); create() makes any other interface, e.g. the call-show RequestApi.
 */
public final class RetrofitClient {
    /**
     * volatile so a thread passing the unsynchronized null check sees a fully built client.
     */
    private static volatile RetrofitClient instance;

    private final Retrofit retrofit;
    private final EcoApi api;

    private RetrofitClient() {
        Gson gson = new GsonBuilder().create();
        // 15 s to connect and 20 s each to read and write; a call that exceeds them fails with an
        // IOException through its Observable.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new UrlNameInterceptor())
                .build();
        // Appending "/" and then resolving "/" keeps only scheme, host and port, and the trailing
        // slash is what Retrofit requires of a base URL.
        retrofit = new Retrofit.Builder()
                // Every call is re-addressed by UrlNameInterceptor; this only resolves the paths.
                .baseUrl(HttpUrl.get(ApiConfig.baseUrl(null) + "/").resolve("/"))
                .client(client)
                .addConverterFactory(new GsonResponseConverterFactory(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = retrofit.create(EcoApi.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public EcoApi api() {
        return api;
    }

    /**
     * Each call builds a new proxy sharing this client, converter and interceptor, so callers may
     * keep the result.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
