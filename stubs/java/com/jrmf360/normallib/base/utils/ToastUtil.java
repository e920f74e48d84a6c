// Stand-in for the jrmf360 normallib ToastUtil (the vendor library is not served): shows Android toasts.
package com.jrmf360.normallib.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    /** Short toast; a toast still on screen is replaced by the new text. */
    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, true);
    }

    /** Shows the text at once, without cancelling a toast that is still on screen. */
    public static void showNoWaitToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    private static void show(Context context, String msg, int duration, boolean replace) {
        if (context == null || msg == null) {
            return;
        }
        if (replace && toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, msg, duration);
        toast.show();
    }
}
