/*
 * Throttles clicks through one static timestamp shared by every caller in the process, so a
 * passing click anywhere blocks all others for the interval.
 */
package com.brivadex.qm.util;

/**
 * 防止快速重复点击：距上次通过的点击超过间隔才返回 true
 */
public class ClickUtils {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call passes. A rejected click leaves the
        // timestamp unchanged, so the interval counts from the last click that passed.
        if ((curClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
