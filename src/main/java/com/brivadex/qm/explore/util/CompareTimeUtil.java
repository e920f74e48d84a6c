/*
 * Turns "yyyy-MM-dd HH:mm:ss" strings into relative-time labels or into seconds from now. Both
 * public methods parse through toDate, which keeps one SimpleDateFormat per thread because
 * SimpleDateFormat holds mutable parsing state. Each method returns a fixed value on empty or
 * unparseable input.
 */
package com.brivadex.qm.explore.util;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CompareTimeUtil {
    private final static ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * Date-only format, used both for the same-day test and to print dates older than ten days.
     */
    private final static ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 时间差显示方法，
     * 例如：传入2011-12-21 15:50:00 显示成       1分钟前，20分钟前，1小时前等等
     *
     * @param compTime 时间字符串
     * @return 友好格式时间
     */
    public static String friendly_time(String compTime) {
        if (StringUtil.isEmpty(compTime)) {
            return "";
        }
        String displayTime = "";
        Date compareTime = toDate(compTime);    //时间转换，将时间字符串转换为Date类型
        if (compareTime == null) {
            return "Unknown";
        }
        Calendar c = Calendar.getInstance();    //获得当前系统时间
        //判断是否同天
        if (dateFormater2.get().format(c.getTime()).equals(
                dateFormater2.get().format(compareTime))) {
            // Whole hours elapsed. Under one hour, minutes are shown with a floor of 1, so 30
            // seconds ago gives 1分钟前 and 150 minutes ago gives 2小时前.
            int hour = (int) ((c.getTimeInMillis() - compareTime.getTime()) / 3600000);
            if (hour == 0)
                displayTime = Math.max((c.getTimeInMillis() - compareTime.getTime()) / 60000, 1) + "分钟前";
            else
                displayTime = hour + "小时前";
        } else {
            // These count whole local calendar days since the epoch. A gapDay of 0 falls back to
            // the minute/hour display.
            int todayTime = (int) ((c.getTimeInMillis() + c.getTimeZone().getOffset(c.getTimeInMillis())) / (3600 * 24 * 1000));
            int oldTime = (int) ((compareTime.getTime() + c.getTimeZone().getOffset(compareTime.getTime())) / (3600 * 24 * 1000));
            // Days are compared by calendar, not by elapsed time: 23:00 yesterday seen at 01:00
            // today gives gapDay 1 and 昨天, although only two hours passed.
            int gapDay = todayTime - oldTime;
            if (gapDay == 0) {
                int hour = (int) ((c.getTimeInMillis() - compareTime.getTime()) / 3600000);
                if (hour == 0)
                    displayTime = Math.max((c.getTimeInMillis() - compareTime.getTime()) / 60000, 1) + "分钟前";
                else
                    displayTime = hour + "小时前";
            } else if (gapDay == 1)
                displayTime = "昨天";
            else if (gapDay == 2)
                displayTime = "前天";
            else if (gapDay > 2 && gapDay <= 10) {
                displayTime = gapDay + "天前";
            } else if (gapDay > 10) {
                // Beyond ten days the plain yyyy-MM-dd date is shown. A future time on another day
                // gives a negative gapDay, which matches no branch, so "" is returned.
                displayTime = dateFormater2.get().format(compareTime);
            }
        }
        return displayTime;
    }


    /**
     *
     * 获取此刻时间与要比较的时间的时间差 :正的表示还没到指定的时间，负的表示超过了指定的时间
     * @param compareTime
     * @return 单位秒
     */
    public static double getLatestTime(String compareTime){
        // Empty input gives -1 and unparseable input gives -2.
        if (StringUtil.isEmpty(compareTime)) {
            return -1;
        }
        Date compareDate = toDate(compareTime);    //时间转换，将时间字符串转换为Date类型
        if (compareDate == null) {
            return -2;
        }
        Calendar c = Calendar.getInstance();    //获得当前系统时间
        // The long division truncates toward zero before widening to double, so 1500 ms ahead
        // gives 1.0 and 1500 ms past gives -1.0.
        return (compareDate.getTime()-c.getTimeInMillis())/1000;
    }


    /**
     * 将字符串转位日期类型
     */
    private static Date toDate(String sdate) {
        try {
            // parse(String) may stop before the end of the text, so trailing characters after the
            // seconds are ignored rather than rejected.
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }


}
