// Part of the NetEase NIM SDK stand-in: a result delivered to its callback on the main thread.
package com.netease.nimlib.impl;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class Future<T> implements AbortableFuture<T> {
    private static final int PENDING = 0, SUCCESS = 1, FAILED = 2, EXCEPTION = 3;

    private int state = PENDING;
    private T result;
    private int code;
    private Throwable exception;
    private boolean aborted;
    private RequestCallback<T> callback;

    public static <T> Future<T> success(T result) {
        Future<T> f = new Future<>();
        f.succeed(result);
        return f;
    }

    public static <T> Future<T> failed(int code) {
        Future<T> f = new Future<>();
        f.fail(code);
        return f;
    }

    public synchronized void succeed(T result) {
        this.result = result;
        finish(SUCCESS);
    }

    public synchronized void fail(int code) {
        this.code = code;
        finish(FAILED);
    }

    public synchronized void error(Throwable exception) {
        this.exception = exception;
        finish(EXCEPTION);
    }

    private void finish(int state) {
        if (this.state != PENDING || aborted) {
            return;
        }
        this.state = state;
        deliver();
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    @Override
    public synchronized boolean abort() {
        if (state != PENDING) {
            return false;
        }
        aborted = true;
        return true;
    }

    private void deliver() {
        final RequestCallback<T> cb = callback;
        if (cb == null || state == PENDING) {
            return;
        }
        callback = null;
        final int s = state;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (s == SUCCESS) {
                cb.onSuccess(result);
            } else if (s == FAILED) {
                cb.onFailed(code);
            } else {
                cb.onException(exception);
            }
        });
    }
}
