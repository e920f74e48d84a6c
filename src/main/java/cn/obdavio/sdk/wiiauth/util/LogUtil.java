package cn.obdavio.sdk.wiiauth.util;

import android.util.Log;

/**
 * Informational log lines of the SDK's file helpers, through LogHelper.
 */
public class LogUtil {
    public static void log(Object... contents) {
        LogHelper.logAt(Log.INFO, null, contents);
    }
}
