// Stand-in for MVPArms' DeviceUtils (com.jess.arms.utils): screen metrics.
package com.jess.arms.utils;

import android.content.Context;

public class DeviceUtils {

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
