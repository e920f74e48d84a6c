/*
 * Reads app and device details from the package manager, the Build constants and secure settings;
 * each method is an independent static call with no shared state.
 */
package com.brivadex.qm.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备与应用版本信息
 */
public class DeviceUtil {

    /** 当前安装包的 versionCode，取不到时为 0 */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 means the version could not be read, so callers should not treat it as a real
            // version.
            return 0;
        }
    }

    /** 系统版本，如 "Android 14" */
    public static String getSystemVerson() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * The string comes straight from Settings.Secure, so it is null when that setting holds no
     * value.
     */
    public static String getDeviceAndroid_Id(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** 厂商与型号，如 "Xiaomi MI 8" */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
