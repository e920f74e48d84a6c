/*
 * Wraps a built request with optional per-call timeouts and turns it into an okhttp3 Call on
 * demand. buildCall reads the shared client from OkHttpUtils and derives a copy only when a
 * timeout is set. execute hands the whole object back to OkHttpUtils, which then calls buildCall.
 */
package cn.obdavio.http.okhttp.request;

import java.util.concurrent.TimeUnit;

import cn.obdavio.http.okhttp.OkHttpUtils;
import cn.obdavio.http.okhttp.callback.Callback;
import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * A built request with its own timeouts; execute sends it through OkHttpUtils's client.
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    /**
     * Timeouts are in milliseconds; 0 (the default) or any negative value keeps the shared
     * client's setting.
     */
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public Call buildCall() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // Example: readTimeOut(5000) alone yields a derived client with a 5 s read timeout and the
        // shared client's other settings. newBuilder shares the dispatcher, so cancelTag still
        // reaches these calls.
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        // A fresh Request is generated for every Call.
        return client.newCall(okHttpRequest.generateRequest());
    }

    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }
}
