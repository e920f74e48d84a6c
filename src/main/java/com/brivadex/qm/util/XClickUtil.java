/*
 * Treats a second click on the same view id within the given interval as a repeat. The last
 * accepted click's time and view id are statics, so they are shared by every caller and view.
 */
package com.brivadex.qm.util;

import android.view.View;

/**
 * 同一个控件在间隔内的再次点击算作重复点击
 */
public class XClickUtil {

    private static long mLastClickTime;
    private static int mLastClickViewId;

    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        int viewId = v.getId();
        long time = System.currentTimeMillis();
        long timeInterval = Math.abs(time - mLastClickTime);
        // A rejected click leaves the stored time unchanged, so the interval keeps counting from
        // the last accepted click.
        if (timeInterval < intervalMillis && viewId == mLastClickViewId) {
            return true;
        }
        mLastClickTime = time;
        mLastClickViewId = viewId;
        return false;
    }
}
