/*
 * Runs four independent checks from a shared singleton, each stopping at its first hit. Build
 * properties are matched against emulator marks, the debugger state is read, running process names
 * are matched against hook tool names, and installed packages against hook tool packages. Each
 * built-in list is lengthened by the caller's extraNames. The process and package checks read
 * WiiAuth's context, so it must be set before they are called.
 */
package cn.obdavio.security;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;

import java.util.List;
import java.util.Locale;

import cn.obdavio.sdk.wiiauth.WiiAuth;

/**
 * Checks that the SDK does not run on an emulator, under a debugger or next to hooking tools. Each check answers
 * true when it finds something; extraNames adds names to look for, null adds none.
 */
public class ResourceVerifier {
    private static final ResourceVerifier INSTANCE = new ResourceVerifier();
    private static final String[] EMULATOR_MARKS = {"goldfish", "ranchu", "sdk_gphone", "google_sdk", "emulator",
            "android sdk built for", "genymotion", "vbox86", "nox", "ttvm"};
    private static final String[] HOOK_PROCESSES = {"frida", "xposed", "substrate", "magisk"};
    private static final String[] HOOK_PACKAGES = {"de.robv.android.xposed.installer", "org.meowcat.edxposed.manager",
            "org.lsposed.manager", "com.saurik.substrate", "com.topjohnwu.magisk"};

    private ResourceVerifier() {
    }

    public static ResourceVerifier getInstance() {
        return INSTANCE;
    }

    public boolean checkModel(Context context, String[] extraNames) {
        // Five build fields are joined and lowercased, and each mark is matched as a lowercased
        // substring; e.g. a MODEL of "Android SDK built for x86" contains the mark "android sdk
        // built for".
        String facts = (Build.FINGERPRINT + "|" + Build.MODEL + "|" + Build.PRODUCT + "|" + Build.HARDWARE + "|"
                + Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        for (String mark : DeviceSecurityChecker.concat(EMULATOR_MARKS, extraNames)) {
            if (facts.contains(mark.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    public boolean checkDebug(Context context, String[] extraNames) {
        // True both while a debugger is attached and while the process is still waiting for one to
        // attach.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    public boolean checkRunningProcesses(String[] extraNames) {
        ActivityManager manager = (ActivityManager) WiiAuth.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        // With no ActivityManager or no process list there is nothing to match, so the check
        // reports nothing found.
        if (processes == null) {
            return false;
        }
        String[] marks = DeviceSecurityChecker.concat(HOOK_PROCESSES, extraNames);
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            String name = process.processName == null ? "" : process.processName.toLowerCase(Locale.ROOT);
            for (String mark : marks) {
                if (name.contains(mark)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean checkPackages(String[] extraNames) {
        PackageManager pm = WiiAuth.getContext().getPackageManager();
        for (String pkg : DeviceSecurityChecker.concat(HOOK_PACKAGES, extraNames)) {
            try {
                // getPackageInfo only succeeds for an installed package, so reaching the return
                // means it is present; an absent one throws and the loop moves to the next name.
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
