// Stand-in for the NetEase NIM SDK single-method callback (com.netease.nimlib.sdk.RequestCallbackWrapper).
package com.netease.nimlib.sdk;

/** Folds the three outcomes into one call: code 200 on success, the error code on failure, 1000 on an exception. */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(ResponseCode.RES_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(ResponseCode.RES_EXCEPTION, null, exception);
    }
}
