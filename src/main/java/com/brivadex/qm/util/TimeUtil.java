/*
 * Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm" strings and formats clock times from them.
 * Unparseable input gives "".
 */
package com.brivadex.qm.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Tries the seconds pattern, then the minutes pattern. A null or malformed string fails both
     * and returns null. Each call uses new formatters, so no instance is shared between threads.
     */
    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (Exception e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
            } catch (Exception e1) {
                return null;
            }
        }
    }

    /**
     * 时间的 HH:mm
     */
    public static String getHourMinute(String time) {
        Date date = parse(time);
        return date == null ? "" : new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /**
     * 开始时间加时长（分钟）后的 HH:mm
     */
    public static String getEndTimeForToatlTime(String time, String totalMinutes) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        long minutes;
        try {
            // Fractions are truncated, so "90.5" counts as 90; text that is not a number counts as
            // 0, giving back the start time.
            minutes = (long) Double.parseDouble(totalMinutes);
        } catch (Exception e) {
            minutes = 0;
        }
        // Only HH:mm is kept, so times wrap past midnight: "2024-05-01 23:30:00" plus "90" gives
        // "01:00".
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(date.getTime() + minutes * 60 * 1000));
    }
}
