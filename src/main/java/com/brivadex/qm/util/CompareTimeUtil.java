/*
 * Compares "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" strings, parsed in the default time zone, with
 * the current time or with each other, and returns booleans or millisecond differences. Each
 * method builds its own SimpleDateFormat, so no formatter is shared between calls or threads.
 */
package com.brivadex.qm.util;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间比较判断
 */
public class CompareTimeUtil {

    /**
     * 比较时间 true- 传递的时间大
     */
    public static boolean compareTwoTime(String time1) throws ParseException {
        if(StringUtil.isEmpty(time1)){
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        // Unparsable text throws ParseException to the caller; only null or empty input returns
        // false.
        d1 = format.parse(time1);
        // 获取当前系统时间
        long nowTime = System.currentTimeMillis();
        return d1.getTime() > nowTime;
    }


    public static boolean compareTwoDay(String time1) throws ParseException {
        if(StringUtil.isEmpty(time1)){
            return false;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1;
        d1 = format.parse(time1);
        // 获取当前系统时间
        long nowTime = System.currentTimeMillis();
        // A date-only string parses to local midnight, so today's date returns false and only
        // tomorrow or later returns true.
        return d1.getTime() > nowTime;
    }

    /**
     * 距离指定时间还剩多少毫秒，已过为负数，时间无法解析为0
     */
    public static long getTimeRemaining(String time) {
        try {
            return getSecondTimeRemanToday(time);
        } catch (Exception e) {
            // Any parse failure returns 0, the same value as a time equal to now.
            return 0;
        }
    }

    /**
     * 指定时间距现在是否超过 seconds 秒
     */
    public static boolean compareCurTimeMoreThan(String time, int seconds) throws ParseException {
        // True only when the time lies more than seconds in the future. For a time 10 minutes
        // ahead with seconds 300, 600000 > 300000, so the result is true; past times give negative
        // values and return false.
        return getSecondTimeRemanToday(time) > seconds * 1000L;
    }

    /**
     * true- 第一个日期不晚于第二个日期
     */
    public static boolean compareTwoDay(String day1, String day2) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Equal dates return true.
        return format.parse(day1).getTime() <= format.parse(day2).getTime();
    }

    /**
     * 距离指定时间的毫秒数，已过为负数
     */
    public static long getSecondTimeRemanToday(String time) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.parse(time).getTime() - System.currentTimeMillis();
    }

    /**
     * 两个时间之差（time1 - time2）毫秒
     */
    public static long getSecondTimeRemanTow(String time1, String time2) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.parse(time1).getTime() - format.parse(time2).getTime();
    }

    /**
     * 比较时间 true- 传递的时间再加 hour 小时仍晚于当前时间
     */
    public static boolean compareTwoTime(String time1, int hour) throws ParseException {
        if (StringUtil.isEmpty(time1)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // hour * 3600 is computed as an int and then widened by 1000L, so the sum is a long. For a
        // time 2 hours ago with hour 3, the shifted time is 1 hour from now, so the result is
        // true.
        return format.parse(time1).getTime() + hour * 3600 * 1000L > System.currentTimeMillis();
    }
}
