/*
 * Formats and routes log lines under one shared static Config. logAt joins the arguments with
 * spaces and may prefix the caller's file and line. It then picks a tag and writes to logcat,
 * appends to a daily file, or both, each gated by its own switch and minimum level. Config setters
 * return the same Config, so calls can be chained.
 */
package cn.obdavio.sdk.wiiauth.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's log: nothing is written while the log switch is off (WiiAuth.initSDK turns it off). When on, lines at
 * or above the console filter go to logcat and, with log2File, lines at or above the file filter go to
 * dir/filePrefix-yyyy-MM-dd.txt.
 */
public class LogHelper {
    /**
     * One Config for the whole process. getConfig hands out this instance, so a change applies to
     * every later call.
     */
    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static void log(Object... contents) {
        logAt(Log.DEBUG, CONFIG.globalTag, contents);
    }

    public static void logAt(int level, String tag, Object... contents) {
        // The master switch is checked before any formatting, so when it is off logging costs
        // almost nothing.
        if (!CONFIG.logSwitch) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Each argument goes through StringBuilder.append, so a null argument prints as "null". A
        // null varargs array gives an empty message.
        if (contents != null) {
            for (Object content : contents) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(content);
            }
        }
        String message = sb.toString();
        if (CONFIG.logHeadSwitch) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            // Frame 0 is logAt itself and frame 1 is the wrapper that called it. With the default
            // stackDeep 1, index 2 is the wrapper's caller. The index is capped at the last frame.
            int index = Math.min(stack.length - 1, 1 + CONFIG.stackDeep);
            if (index >= 0) {
                message = stack[index].getFileName() + ":" + stack[index].getLineNumber() + " " + message;
            }
        }
        // With singleTagSwitch on, which is the default, or with a null tag, every line uses
        // globalTag.
        String useTag = CONFIG.singleTagSwitch || tag == null ? CONFIG.globalTag : tag;
        if (CONFIG.consoleSwitch && level >= CONFIG.consoleFilter) {
            // The level is passed as the logcat priority, so DEBUG and ERROR lines keep their
            // priority.
            Log.println(level, useTag, CONFIG.borderSwitch ? "| " + message : message);
        }
        // File output needs the switch, a high enough level and a non-empty dir. With the
        // defaults, the switch is off and dir is empty.
        if (CONFIG.log2FileSwitch && level >= CONFIG.fileFilter && CONFIG.dir != null && !CONFIG.dir.isEmpty()) {
            // Lines from the same day share one file. It is reopened in append mode on each call,
            // and write errors are dropped.
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            File file = new File(CONFIG.dir, CONFIG.filePrefix + "-" + day + ".txt");
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(useTag + " " + message + "\n");
            } catch (IOException ignored) {
            }
        }
    }

    public static class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private String globalTag = "WiiAuth";
        private boolean logHeadSwitch = true;
        private boolean log2FileSwitch;
        private String dir = "";
        private String filePrefix = "wa";
        private boolean borderSwitch = true;
        private boolean singleTagSwitch = true;
        /**
         * Filters compare against android.util.Log priorities; VERBOSE, the lowest, passes every
         * level.
         */
        private int consoleFilter = Log.VERBOSE;
        private int fileFilter = Log.VERBOSE;
        private int stackDeep = 1;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String globalTag) {
            this.globalTag = globalTag;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            this.logHeadSwitch = logHeadSwitch;
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }

        public Config setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            this.filePrefix = filePrefix;
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            this.borderSwitch = borderSwitch;
            return this;
        }

        public Config setSingleTagSwitch(boolean singleTagSwitch) {
            this.singleTagSwitch = singleTagSwitch;
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            this.fileFilter = fileFilter;
            return this;
        }

        public Config setStackDeep(int stackDeep) {
            this.stackDeep = stackDeep;
            return this;
        }
    }
}
