// Stand-in for MVPArms' ArmsUtils (com.jess.arms.utils): starts an activity through AppManager.
package com.jess.arms.utils;

import android.content.Intent;

import com.jess.arms.integration.AppManager;

public class ArmsUtils {

    public static void startActivity(Intent intent) {
        if (AppManager.getAppManager() != null) {
            AppManager.getAppManager().startActivity(intent);
        }
    }
}
