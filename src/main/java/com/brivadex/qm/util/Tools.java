/*
 * Formats byte counts with two decimals and Locale.US, so the decimal separator is always a point.
 */
package com.brivadex.qm.util;

import java.util.Locale;

public class Tools {

    /**
     * 字节数显示为 B、KB、MB、GB
     */
    public static String formatSize(long size) {
        // Negative sizes also land here, for example "-5B".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // 1536 bytes gives "1.50KB"; each unit starts at exactly 1024 of the unit below.
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }
}
