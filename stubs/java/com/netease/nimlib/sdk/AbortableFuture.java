// Stand-in for the NetEase NIM SDK abortable result (com.netease.nimlib.sdk.AbortableFuture).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
