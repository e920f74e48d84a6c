// Stand-in for the NetEase NIM UIKit logger (com.netease.nim.uikit.common.util.log.LogUtil).
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
