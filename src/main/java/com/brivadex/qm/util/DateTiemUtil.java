/*
 * Date helpers for a seven-day picker and for relative or clock-style display. Every method reads
 * the device clock and default time zone through Calendar or Date, and formats with Locale.CHINA.
 * The seven-day lists start today and advance one calendar day per step, so their entries line up
 * index by index, which getSevendateAndMonthDay_ymd relies on. A new SimpleDateFormat is created
 * on each call.
 */
package com.brivadex.qm.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具：今天起7天的日期、星期，当前年月日等
 */
public class DateTiemUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, because Calendar numbers Sunday as 1 through
     * Saturday as 7; index 0 is therefore Sunday.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * 从今天起7天，按格式输出
     */
    private static List<String> sevenDays(String pattern) {
        List<String> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            list.add(format.format(c.getTime()));
            // Adding to DAY_OF_MONTH rolls over month and year ends, so the last day of December
            // is followed by 01-01 of the next year.
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 7天日期 yyyy-MM-dd（请求用）
     */
    public static List<String> get7date() {
        return sevenDays("yyyy-MM-dd");
    }

    /**
     * 7天的星期：一、二…日
     */
    public static List<String> get7week() {
        List<String> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // For example, on a Wednesday DAY_OF_WEEK is 4, so the first entry is WEEKS[3] and the
            // list wraps past Sunday.
            list.add(WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1]);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 7天：今天、明天、周X
     */
    public static List<String> get7DayInWeek() {
        List<String> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // Only the first two entries are the words for today and tomorrow. From index 2 on,
            // the weekday comes from the advanced calendar, so index 2 is the weekday two days
            // ahead.
            if (i == 0) {
                list.add("今天");
            } else if (i == 1) {
                list.add("明天");
            } else {
                list.add("周" + WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1]);
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 7天日期 MM月dd日（显示用）
     */
    public static List<String> getSevendate() {
        return sevenDays("MM月dd日");
    }

    /**
     * 7天日期 MM-dd
     */
    public static List<String> getSevendate_() {
        return sevenDays("MM-dd");
    }

    /**
     * 7天日期 yyyy-MM-dd
     */
    public static List<String> getSevendate_ymd() {
        return sevenDays("yyyy-MM-dd");
    }

    /**
     * 7天：MM月dd日 周X
     */
    public static List<String> getSevendateAndMonthDay_ymd() {
        // Both lists have seven entries counted from the same starting day, so pairing them by
        // index joins each date to its label.
        List<String> dates = getSevendate();
        List<String> weeks = get7DayInWeek();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            list.add(dates.get(i) + " " + weeks.get(i));
        }
        return list;
    }

    /**
     * yyyy-MM-dd 是星期几：周X
     */
    public static String getThisWeeks(String day) {
        try {
            // Any parse failure, including null input, lands in the catch and returns an empty
            // string. SimpleDateFormat is lenient by default, so an out-of-range day rolls into
            // the next month instead of being rejected.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return "周" + WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 当前月，从0开始
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 今天 MM月dd日
     */
    public static String getMonthDay() {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getCurrentDayMonthYear() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static Date tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /**
     * 明天 MM月dd日
     */
    public static String getTomoroowMonthDay() {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(tomorrow());
    }

    /**
     * 明天 yyyy-MM-dd
     */
    public static String getTomorrowDayMonthYear() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow());
    }

    /**
     * month 从0开始，输出 yyyy-MM-dd
     */
    public static String getDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day, so the result depends only on the arguments. For
        // example, getDate(y, 0, 5) formats as y-01-05, and month 12 rolls over to January of the
        // next year.
        c.clear();
        c.set(year, month, day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /**
     * 秒转为 mm:ss，超过一小时为 HH:mm:ss
     */
    public static String secondToTime(long second) {
        // For example, 3725 seconds gives hour 1, minute 2 and sec 5 and prints 01:02:05, while
        // 125 seconds prints 02:05.
        long hour = second / 3600;
        long minute = second % 3600 / 60;
        long sec = second % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, sec);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 距今多久：刚刚、x分钟前、x小时前、x天前，更早显示日期
     */
    public static String getTimeBefore(String time) {
        if (time == null || time.length() == 0) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            // Text that does not parse is returned unchanged rather than emptied.
            return time;
        }
        // diff is in whole seconds. A time in the future gives a negative diff and so falls into
        // the first branch.
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 3600) {
            return diff / 3600 + "小时前";
        } else if (diff < 30L * 24 * 3600) {
            return diff / (24 * 3600) + "天前";
        }
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }
}
