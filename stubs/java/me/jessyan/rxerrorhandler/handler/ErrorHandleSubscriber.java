// Stand-in for RxErrorHandler's ErrorHandleSubscriber (me.jessyan.rxerrorhandler.handler): an observer whose errors
// go to the RxErrorHandler.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        // Errors reach only the RxErrorHandler stub, which just logs them.
        if (mHandler != null) {
            mHandler.handleError(t);
        }
    }
}
