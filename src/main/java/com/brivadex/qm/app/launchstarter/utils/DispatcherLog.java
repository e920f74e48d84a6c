/*
 * Writes info logs under the tag "task" only while a static flag is set; the flag starts true and
 * can be switched at runtime.
 */
package com.brivadex.qm.app.launchstarter.utils;

import android.util.Log;

public class DispatcherLog {

    private static boolean sDebug = true;

    public static void i(String msg) {
        if (!sDebug)
            return;
        Log.i("task", msg);
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }
}
