// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler, not served): where the errors of RxJava streams are handled.
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

public class RxErrorHandler {

    public void handleError(Throwable t) {
        Log.w("RxErrorHandler", "stream error", t);
    }
}
