/*
 * Gives the milliseconds from a "yyyy-MM-dd HH:mm:ss" time to now, parsing through one
 * SimpleDateFormat per thread.
 */
package com.brivadex.qm.explore.util;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CompareTwoTimeUtil {
    private final static ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    //当前时间与传入时间的差值，单位毫秒；时间为空或无法解析时返回0
    public static long compareTime(String time){
        // A time exactly equal to now also yields 0, so 0 alone does not mark bad input.
        long d = 0;
        if (StringUtil.isEmpty(time)) {
            return d;
        }
        Date date = toDate(time);    //时间转换，将时间字符串转换为Date类型
        if (date == null) {
            return d;
        }


        Calendar c = Calendar.getInstance();    //获得当前系统时间


        long d2 = date.getTime();
        // Positive for past times and negative for future ones; a time one minute ago gives about
        // 60000.
        d = c.getTimeInMillis()-d2;
        return d;
    }


    /**
     * 将字符串转位日期类型
     */
    private static Date toDate(String sdate) {
        try {
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }


}
