// Stand-in for MVPArms' AppManager (com.jess.arms.integration): keeps the activities that are alive. It starts
// tracking when the first MVPArms activity is created (BaseActivity calls init); before that getAppManager() is null.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager sAppManager;
    private final Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    private AppManager(Application application) {
        mApplication = application;
    }

    public static synchronized void init(Application application, Activity first) {
        if (sAppManager == null || sAppManager.mApplication != application) {
            sAppManager = new AppManager(application);
            application.registerActivityLifecycleCallbacks(sAppManager);
        }
        if (!sAppManager.mActivityList.contains(first)) {
            sAppManager.mActivityList.add(first);
        }
        sAppManager.mCurrentActivity = first;
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    /** The live activity of that class, or null. */
    public Activity findActivity(Class<?> activityClass) {
        for (Activity activity : mActivityList) {
            if (activity.getClass().equals(activityClass)) {
                return activity;
            }
        }
        return null;
    }

    /** Starts from the current activity, or from the application in a new task when none is in front. */
    public void startActivity(Intent intent) {
        if (mCurrentActivity != null && !mCurrentActivity.isFinishing()) {
            mCurrentActivity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
    }
}
