/*
 * Minimal logger that writes error messages to Logcat only while its flag is on.
 */
package cn.obdavio.http.okhttp.utils;

import android.util.Log;

public class L {
    /**
     * Starts false, so e() prints nothing unless this flag is changed.
     */
    private static boolean debug = false;

    public static void e(String msg) {
        if (debug) {
            Log.e("OkHttp", msg);
        }
    }
}
