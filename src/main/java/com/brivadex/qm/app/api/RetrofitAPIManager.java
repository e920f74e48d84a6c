/*
 * Builds a Retrofit NetService client whose every request carries fixed headers plus the given
 * Authorization value. Each provideClientApi call creates a fresh OkHttpClient through
 * genericClient, and that client's interceptor passes each outgoing request through buildRequest
 * before sending it. The token is captured once per client, so a changed token needs a new
 * provideClientApi call.
 */
package com.brivadex.qm.app.api;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.brivadex.qm.net.HttpUrl;
import com.brivadex.qm.net.NetService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitAPIManager {


    /**
     * 获取客户端API
     */
    public static NetService provideClientApi(String Authorization) {
        // The RxJava2 adapter lets NetService methods return Rx types, Gson converts JSON bodies,
        // and the base URL is read from HttpUrl when the client is built.
        return new Retrofit.Builder()
                .baseUrl(HttpUrl.getBaseUrl())
                .client(genericClient(Authorization))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NetService.class);
    }


    /**
     * 初始化接口服务
     */
    private static OkHttpClient genericClient(final String Authorization) {

        // Level NONE records nothing; the interceptor stays in the chain so that only the level
        // needs changing to see traffic.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
        // The connect and read timeouts are each 60000 ms, which is 60 seconds.
        okhttp3.OkHttpClient.Builder client = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = buildRequest(chain,Authorization);

                        return chain.proceed(request);

                    }
                }).connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS);

        return client.build();
    }

    public static Request buildRequest(Interceptor.Chain chain,String Authorization) {
        Request request = chain.request();
        // addHeader appends rather than replaces, so a header already on the incoming request is
        // sent twice, once with its old value.
        Request.Builder builder = request.newBuilder()
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .addHeader("Connection", "keep-alive")
                .addHeader("Accept", "*/*")
                .addHeader("Cookie", "add cookies here")
                .addHeader("Authorization", Authorization);
        return builder.build();
    }
}
