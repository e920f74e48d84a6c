/*
 * Parses date strings into Date through two private helpers and reformats them for display,
 * returning a fallback instead of throwing when parsing fails. parseDay reads only the part before
 * the first space as yyyy-MM-dd. parseTime tries a full time with seconds, then without. Each
 * public method picks one helper and a fallback: the input itself, an empty string, or the
 * day-only form.
 */
package com.brivadex.qm.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示工具（影院、酒店）
 */
public class DateTimeUtil {

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * 取字符串开头的 yyyy-MM-dd 解析为日期，解析不了返回 null
     */
    private static Date parseDay(String time) {
        // Strings under 8 characters are rejected up front. A four-digit year with single-digit
        // month and day is exactly 8 characters, so it still gets through.
        if (time == null || time.length() < 8) {
            return null;
        }
        try {
            // Trimming and splitting on a space keep only the leading day, so both date and
            // date-time strings parse here. Parsing also accepts single-digit month and day, which
            // getWeek relies on.
            String day = time.trim().split(" ")[0];
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day);
        } catch (Exception e) {
            return null;
        }
    }

    private static Date parseTime(String time) {
        if (time == null) {
            return null;
        }
        try {
            // Tries the pattern with seconds first, then the one without. A day-only string fails
            // both and yields null.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim());
        } catch (Exception e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time.trim());
            } catch (Exception e1) {
                return null;
            }
        }
    }

    /**
     * MM月dd日
     */
    public static String getDateWithMD(int month, int day) {
        // Unlike getDate, the month is printed as given, not shifted from zero-based;
        // getDateWithMD(3, 7) prints 03月07日.
        return String.format(Locale.CHINA, "%02d月%02d日", month, day);
    }

    /**
     * month 从0开始，输出 yyyy-MM-dd
     */
    public static String getDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /**
     * yyyy-MM-dd(...) 转为 MM月dd日
     */
    public static String ChangeYMDToChina(String time) {
        Date date = parseDay(time);
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    }

    /**
     * 时间取日期部分 yyyy-MM-dd
     */
    public static String getDateFromTime(String time) {
        Date date = parseDay(time);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 时间转为 MM月dd日 HH:mm
     */
    public static String getDateFromTime2(String time) {
        Date date = parseTime(time);
        if (date == null) {
            // For a day-only value parseTime fails, so the result falls back to the month-day form
            // without a clock time, or to the unchanged input if that also fails.
            return ChangeYMDToChina(time);
        }
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(date);
    }

    /**
     * yyyy-MM-dd 是星期几：周X
     */
    public static String getThisWeeks(String time) {
        Date date = parseDay(time);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return "周" + WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 今天、明天、后天，其他为周X
     */
    public static String getThisWeeksWidthToday(String time) {
        Date date = parseDay(time);
        if (date == null) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        // Setting today to midnight means two midnights are compared. Math.round absorbs a
        // one-hour daylight-saving shift: 47 hours is 1.96 days and rounds to 2.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long days = Math.round((date.getTime() - today.getTimeInMillis()) / (24 * 3600 * 1000.0));
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == 2) {
            return "后天";
        }
        // A day three or more ahead, or any past day, falls through to the weekday label.
        return getThisWeeks(time);
    }

    /**
     * yyyy-M-d 是星期几：一、二…日
     */
    public static String getWeek(String time) {
        Date date = parseDay(time);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 开始时间加时长（分钟）：HH:mm-HH:mm
     */
    public static String strWidthstartTimeEndTime(String startTime, int totalTime) {
        Date date = parseTime(startTime);
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // totalTime is in minutes, and the 1000L factor makes the multiplication finish in long.
        // For example, a start of 19:30 with 135 minutes prints 19:30-21:45, and an end past
        // midnight shows only its clock time.
        Date end = new Date(date.getTime() + totalTime * 60 * 1000L);
        return format.format(date) + "-" + format.format(end);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
