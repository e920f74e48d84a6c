/*
 * Trims a time string before its last colon, so "19:30:00" becomes "19:30" and "19:30" becomes
 * "19"; empty input gives "".
 */
package com.brivadex.qm.explore.util;

import com.netease.nim.uikit.common.util.string.StringUtil;

public class ActiTimeDisplayUtil {


    //活动时间，只要小时和分钟
    public static String hourMineTime(String startTime){
        if (StringUtil.isEmpty(startTime)){
            return "";
        }
        if (startTime.contains(":")){
            return startTime.substring(0,startTime.lastIndexOf(":"));
        }else {
            return startTime;
        }
    }
}
