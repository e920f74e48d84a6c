package com.brivadex.qm.net;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit instance for the token calls. Each request carries the token DemoCache holds
 * at the time it is sent; reNewRetrofit() rebuilds the instance after the server address changed.
 */
public class InitRetrofit {
    private static Retrofit retrofit;

    public static synchronized <T> T createApi(Class<T> clazz) {
        if (retrofit == null) {
            reNewRetrofit();
        }
        return retrofit.create(clazz);
    }

    public static synchronized void reNewRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(RetrofitAPIManager.buildRequest(chain, DemoCache.getToken())))
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .build();
        String baseUrl = DemoCache.getContext() != null ? DemoCache.getHttpBaseUrl() : HttpUrl.getBaseUrl();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
