/*
 * Answers, for one day stored by set, which Gregorian festival, lunar festival and solar term fall
 * on it. Gregorian festivals come from a fixed month-day table. Lunar festivals convert the date
 * with ICU's ChineseCalendar and look the lunar month-day up in a second table, with a special
 * check for the last day of the lunar year. Solar terms are computed by formula, only for 2000 to
 * 2099. set must be called first; before that every getter returns "".
 */
package com.brivadex.qm.util;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 某一天的公历节日、农历节日和节气；先 set("yyyy年M月d日")，再读取，没有时返回 ""
 */
public class LunarCalendar {

    /**
     * Keys are "month-day" with no zero padding, matching how the getters build them, for example
     * "3-8".
     */
    private static final Map<String, String> SOLAR_FESTIVALS = new HashMap<>();
    private static final Map<String, String> LUNAR_FESTIVALS = new HashMap<>();
    /**
     * Two terms per Gregorian month in calendar order, so January owns indexes 0 and 1 and
     * December owns 22 and 23; TERM_C is indexed the same way.
     */
    private static final String[] TERM_NAMES = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};
    // 21 世纪节气计算的 C 值（寿星通式：日 = [Y*D+C]-L）
    private static final double[] TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1,
            5.52, 21.04, 5.678, 21.37, 7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438,
            7.438, 22.36, 7.18, 21.94};

    static {
        SOLAR_FESTIVALS.put("1-1", "元旦");
        SOLAR_FESTIVALS.put("2-14", "情人节");
        SOLAR_FESTIVALS.put("3-8", "妇女节");
        SOLAR_FESTIVALS.put("3-12", "植树节");
        SOLAR_FESTIVALS.put("4-1", "愚人节");
        SOLAR_FESTIVALS.put("5-1", "劳动节");
        SOLAR_FESTIVALS.put("5-4", "青年节");
        SOLAR_FESTIVALS.put("6-1", "儿童节");
        SOLAR_FESTIVALS.put("7-1", "建党节");
        SOLAR_FESTIVALS.put("8-1", "建军节");
        SOLAR_FESTIVALS.put("9-10", "教师节");
        SOLAR_FESTIVALS.put("10-1", "国庆节");
        SOLAR_FESTIVALS.put("12-25", "圣诞节");
        LUNAR_FESTIVALS.put("1-1", "春节");
        LUNAR_FESTIVALS.put("1-15", "元宵节");
        LUNAR_FESTIVALS.put("5-5", "端午节");
        LUNAR_FESTIVALS.put("7-7", "七夕");
        LUNAR_FESTIVALS.put("7-15", "中元节");
        LUNAR_FESTIVALS.put("8-15", "中秋节");
        LUNAR_FESTIVALS.put("9-9", "重阳节");
        LUNAR_FESTIVALS.put("12-8", "腊八节");
    }

    /**
     * These stay 0 until set finds a date. year == 0 is how the lunar getter detects that no date
     * was set.
     */
    private int year;
    private int month;
    private int day;

    public static LunarCalendar getInstance() {
        return new LunarCalendar();
    }

    /**
     * 日期格式：yyyy年M月d日
     */
    public void set(String date) {
        // find() accepts the date anywhere in the text. If nothing matches, the fields keep their
        // previous values.
        Matcher m = Pattern.compile("(\\d+)年(\\d+)月(\\d+)日").matcher(date);
        if (m.find()) {
            year = Integer.parseInt(m.group(1));
            month = Integer.parseInt(m.group(2));
            day = Integer.parseInt(m.group(3));
        }
    }

    public String getSolarFestival() {
        // Only month and day are used, so this works for any year.
        String name = SOLAR_FESTIVALS.get(month + "-" + day);
        return name == null ? "" : name;
    }

    public String getLunarFestival() {
        if (year == 0) {
            return "";
        }
        // GregorianCalendar months start at 0, so month 3 from set becomes index 2.
        GregorianCalendar solar = new GregorianCalendar(year, month - 1, day);
        ChineseCalendar lunar = new ChineseCalendar(solar.getTime());
        // A day in a leap lunar month never gets a festival, even if its month and day numbers
        // match a table key.
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        // ChineseCalendar.MONTH also starts at 0, so +1 gives the 1..12 numbering used in
        // LUNAR_FESTIVALS.
        int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (leap) {
            return "";
        }
        // 除夕：农历十二月的最后一天
        if (lunarMonth == 12) {
            ChineseCalendar next = new ChineseCalendar(solar.getTime());
            next.add(ChineseCalendar.DAY_OF_MONTH, 1);
            if (next.get(ChineseCalendar.MONTH) == 0 && next.get(ChineseCalendar.DAY_OF_MONTH) == 1) {
                return "除夕";
            }
        }
        String name = LUNAR_FESTIVALS.get(lunarMonth + "-" + lunarDay);
        return name == null ? "" : name;
    }

    public String getSolarTerms() {
        // The C constants only fit this century, so other years get no term.
        if (year < 2000 || year > 2099) {
            return "";
        }
        int y = year % 100;
        // month must be 1..12. March, for example, checks indexes 4 and 5, which are 惊蛰 and 春分.
        for (int i = month * 2 - 2; i <= month * 2 - 1; i++) {
            // L counts the leap days so far. Terms in January and February come before this year's
            // 29 February, so they use (y-1)/4.
            int l = i < 4 ? (y - 1) / 4 : y / 4;
            // Example for 20 March 2024: y=24, i=5, L=6; 24*0.2422 + 20.646 = 26.4588, which
            // truncates to 26, and 26 - 6 = 20, so 20 March is 春分.
            int termDay = (int) (y * 0.2422 + TERM_C[i]) - l;
            if (termDay == day) {
                return TERM_NAMES[i];
            }
        }
        return "";
    }
}
