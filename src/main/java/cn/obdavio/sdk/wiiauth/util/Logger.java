/*
 * Thin wrappers that pass a null tag to LogHelper.logAt, so every line gets the global tag and
 * obeys LogHelper's switches. log, d, debug and json log at DEBUG. print, logMessage, logResponse
 * and logResult log at INFO, and error logs at ERROR.
 */
package cn.obdavio.sdk.wiiauth.util;

import android.util.Log;

/**
 * The SDK's call sites for its log; everything goes through LogHelper and its switches.
 */
public class Logger {

    public static void log(Object... contents) {
        LogHelper.logAt(Log.DEBUG, null, contents);
    }

    public static void d(String message) {
        LogHelper.logAt(Log.DEBUG, null, message);
    }

    public static void debug(Object... contents) {
        LogHelper.logAt(Log.DEBUG, null, contents);
    }

    public static void print(Object... contents) {
        LogHelper.logAt(Log.INFO, null, contents);
    }

    public static void json(String json) {
        LogHelper.logAt(Log.DEBUG, null, json);
    }

    public static void error(String message, Throwable e) {
        // The throwable's stack trace is turned into text and placed after the message, separated
        // by a space.
        LogHelper.logAt(Log.ERROR, null, message, Log.getStackTraceString(e));
    }

    public static void logMessage(String message) {
        LogHelper.logAt(Log.INFO, null, message);
    }

    public static void logResponse(String response) {
        LogHelper.logAt(Log.INFO, null, "response:", response);
    }

    public static void logResult(String result) {
        LogHelper.logAt(Log.INFO, null, "result:", result);
    }
}
