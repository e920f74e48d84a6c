// Stand-in for the NetEase NIM SDK asynchronous result (com.netease.nimlib.sdk.InvocationFuture).
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
