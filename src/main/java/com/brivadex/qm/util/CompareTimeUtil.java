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
        return d1.getTime() > nowTime;
    }
}
