package cn.obdavio.sdk.wiiauth.net.callback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Answer of a WiiAuthApiClient call. onStart and onComplete frame every call; onResult gets each parsed answer
 * (the server's code, -1 when the body could not be read) and hands it to onResponse, whose default hands it to
 * onSuccess, so a screen overrides whichever of the two it uses. onFailure gets transport errors.
 */
public abstract class ApiCallback<T> {

    public void onStart(Request request, int id) {
    }

    public void onComplete(int id) {
    }

    public void onResult(T data, String response, int code) {
        onResponse(data, response, code);
    }

    public void onResponse(T data, String response, int code) {
        onSuccess(data, response, code);
    }

    public void onSuccess(T data, String response, int code) {
    }

    public void onFailure(Call call, Exception e) {
    }
}
