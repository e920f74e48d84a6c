package com.brivadex.qm.my.util;

/**
 * Splits a server time "yyyy-MM-dd HH:mm:ss" into the parts the photo wall shows.
 */
public class ChangeTimeUtil {

    /** "2020-03-12 10:00:00" -> "2020"; a time too short for it gives "". */
    public static String getYear(String time) {
        if (time == null || time.length() < 4) {
            return "";
        }
        return time.substring(0, 4);
    }

    /** "2020-03-12 10:00:00" -> "03-12"; a time too short for it gives "". */
    public static String getMonthDay(String time) {
        if (time == null || time.length() < 10) {
            return "";
        }
        return time.substring(5, 10);
    }
}
