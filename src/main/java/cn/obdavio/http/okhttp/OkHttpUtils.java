/*
 * Runs text requests asynchronously on one shared OkHttpClient and delivers each outcome to a
 * Callback on the main thread. A RequestCall builds the okhttp3 Call, and execute enqueues it.
 * OkHttp's callback thread then checks the answer, parses it and posts either the success path or
 * the failure path through mainHandler, each followed by onAfter. The singleton holds the client
 * that RequestCall.buildCall reads, and cancelTag cancels calls through that client's dispatcher.
 */
package cn.obdavio.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import cn.obdavio.http.okhttp.builder.PostStringBuilder;
import cn.obdavio.http.okhttp.callback.Callback;
import cn.obdavio.http.okhttp.request.RequestCall;
import cn.obdavio.http.okhttp.utils.L;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Sends requests through one OkHttpClient and hands each answer to its callback on the main thread.
 */
public class OkHttpUtils {
    /**
     * Volatile so that the double-checked lock in initClient hands a fully built instance to other
     * threads.
     */
    private static volatile OkHttpUtils instance;
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        // A null client, as passed by getInstance, falls back to a default OkHttpClient.
        okHttpClient = client == null ? new OkHttpClient() : client;
    }

    /**
     * The client of the first call wins; later calls keep the existing one.
     */
    public static OkHttpUtils initClient(OkHttpClient client) {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                // Checked again under the lock so that two threads passing the first check
                // together still create only one instance.
                if (instance == null) {
                    instance = new OkHttpUtils(client);
                }
            }
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        // Passing null means that if getInstance runs before any initClient, the default client
        // becomes the one kept for good.
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public void execute(final RequestCall requestCall, final Callback callback) {
        final int id = requestCall.getOkHttpRequest().getId();
        final Call call = requestCall.buildCall();
        // Posted before the call is enqueued, so onBefore runs on the main thread ahead of the
        // result callbacks, which are posted later to the same handler.
        mainHandler.post(() -> callback.onBefore(call.request(), id));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    // A false answer, by default any status outside 200–299 such as 404, becomes
                    // an onError that carries the status code, and the body is never parsed.
                    if (!callback.validateResponse(response, id)) {
                        sendFailResultCallback(call, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                        return;
                    }
                    // Parsing runs here on OkHttp's thread; any exception it throws is caught
                    // below and reported through onError.
                    Object o = callback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(o, callback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, callback, id);
                } finally {
                    // Closed on every path, including parse failures, so the connection is
                    // released even when the callback never read the body.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResultCallback(final Object object, final Callback callback, final int id) {
        // onAfter runs in the same posted task right after onResponse; each path through execute
        // posts exactly one of the success or failure tasks.
        mainHandler.post(() -> {
            callback.onResponse(object, id);
            callback.onAfter(id);
        });
    }

    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id) {
        L.e("onError " + e);
        mainHandler.post(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }

    /**
     * Cancels the queued and running calls made with this tag.
     */
    public void cancelTag(Object tag) {
        // Both the waiting queue and the running set are scanned. The tag must not be null because
        // equals is called on it, and requests built without a tag never match.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
