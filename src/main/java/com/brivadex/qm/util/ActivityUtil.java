/*
 * Closes the app's activities and then kills the app's other running processes. killAppProcess
 * finishes the Main2Activity tracked by AppManager and then the given activity, then calls
 * killAllAppProcess, which kills each listed process except the calling one.
 */
package com.brivadex.qm.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.jess.arms.integration.AppManager;
import com.brivadex.qm.Main2Activity;

import java.util.List;

public class ActivityUtil {

    public static void killAppProcess(Activity activity) {
        if(AppManager.getAppManager() != null && AppManager.getAppManager().findActivity(Main2Activity.class) != null){
            ((Main2Activity)(AppManager.getAppManager().findActivity(Main2Activity.class))).finish();
        }

        // With a null activity, only Main2Activity is finished and no process is killed.
        if (activity != null) {
            activity.finish();
            killAllAppProcess(activity);
        }
    }

    public static void killAllAppProcess(Activity activity) {

        // 注意：不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        ActivityManager mActivityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            // The current process is skipped so this code can keep running to the end.
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
    }
}
