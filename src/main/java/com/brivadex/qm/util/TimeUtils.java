/*
 * Gives today's date from the device clock in its default time zone, using a new formatter on each
 * call.
 */
package com.brivadex.qm.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
