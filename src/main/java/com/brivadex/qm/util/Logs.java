/*
 * Offers static info, debug, error and warning calls, each with or without a tag, whose bodies are
 * all empty, so every call returns at once with no output.
 */
package com.brivadex.qm.util;

/**
 * 日志记录类（当前不输出任何日志）
 */
public class Logs {

    public static void i(String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void d(String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void e(String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void w(String ex) {
    }

    public static void w(String error, String msg) {
    }
}
