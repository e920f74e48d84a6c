package cn.obdavio.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;

import java.io.File;

/**
 * Checks of the device the identity SDK runs on. Each check goes by the two names its callers use.
 * extraNames adds names to look for to a check's own list; null adds none.
 */
public class DeviceSecurityChecker {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/system/app/Superuser.apk", "/su/bin/su"};
    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge",
            "com.saurik.substrate.MS", "com.swift.sandhook.SandHook"};

    /**
     * The app is built debuggable or a debugger is attached.
     */
    public static boolean isEnvironmentUnsafe(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 || Debug.isDebuggerConnected();
    }

    public static boolean isUnsafeEnvironment(Context context) {
        return isEnvironmentUnsafe(context);
    }

    /**
     * An su binary or superuser app is on the device.
     */
    public static boolean isDeviceCompromised() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUnsafeDevice() {
        return isDeviceCompromised();
    }

    /**
     * The system is signed with test keys (a custom build).
     */
    public static boolean isDeviceTampered() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean isUnsafeSystem() {
        return isDeviceTampered();
    }

    /**
     * A hooking framework is loaded into this process.
     */
    public static boolean isDeviceUnsafe(Context context, String[] extraNames) {
        ClassLoader loader = context.getClassLoader();
        for (String name : concat(HOOK_CLASSES, extraNames)) {
            try {
                Class.forName(name, false, loader);
                return true;
            } catch (ClassNotFoundException ignored) {
            }
        }
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String cls = element.getClassName();
            if (cls.startsWith("de.robv.android.xposed") || cls.startsWith("com.saurik.substrate")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUnsafeRuntime(Context context, String[] extraNames) {
        return isDeviceUnsafe(context, extraNames);
    }

    static String[] concat(String[] own, String[] extra) {
        if (extra == null || extra.length == 0) {
            return own;
        }
        String[] all = new String[own.length + extra.length];
        System.arraycopy(own, 0, all, 0, own.length);
        System.arraycopy(extra, 0, all, own.length, extra.length);
        return all;
    }
}
