package cn.obdavio.security;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.WiiAuth;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;

/**
 * Checks that the SDK's parts are whole in the app: its raw resources, its declared screens and service, and,
 * when expected signatures are given, the app's signature. Each check answers true when something is wrong.
 */
public class IntegrityChecker {
    private static final IntegrityChecker INSTANCE = new IntegrityChecker();
    private static final int[] RAW = {R.raw.wiiauth_logo, R.raw.detect_start, R.raw.detect_over};
    private static final String[] COMPONENTS = {"cn.obdavio.sdk.wiiauth.activities.Auth66Activity",
            "cn.obdavio.sdk.wiiauth.senseid.SilentLivenessActivity"};

    private IntegrityChecker() {
    }

    public static IntegrityChecker getInstance() {
        return INSTANCE;
    }

    /**
     * A raw resource of the SDK is missing or empty.
     */
    public boolean isPackageResourceCorrupted(Context context, int[] extraRawIds) {
        Resources resources = context.getResources();
        int[] ids = extraRawIds == null ? RAW : concat(RAW, extraRawIds);
        for (int id : ids) {
            try (InputStream in = resources.openRawResource(id)) {
                if (in.read() < 0) {
                    return true;
                }
            } catch (IOException | Resources.NotFoundException e) {
                return true;
            }
        }
        return false;
    }

    /**
     * The app's signature (MD5) is not one of the expected ones; without expected ones there is nothing to compare.
     */
    public boolean isPackageResourceTampered(Context context, String[] expectedSignatureMd5s) {
        if (expectedSignatureMd5s == null || expectedSignatureMd5s.length == 0) {
            return false;
        }
        String actual = AuthUtils.getAppSignatureMd5(context);
        for (String expected : expectedSignatureMd5s) {
            if (expected.equalsIgnoreCase(actual)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A screen of the SDK is not declared in the app's manifest.
     */
    public boolean isResourceCorrupted(String[] extraActivities) {
        Context context = WiiAuth.getContext();
        PackageManager pm = context.getPackageManager();
        for (String name : DeviceSecurityChecker.concat(COMPONENTS, extraActivities)) {
            try {
                pm.getActivityInfo(new ComponentName(context, name), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return true;
            }
        }
        return false;
    }

    /**
     * The SDK's liveness result service is not declared in the app's manifest.
     */
    public boolean isResourceTampered(String[] extraServices) {
        Context context = WiiAuth.getContext();
        PackageManager pm = context.getPackageManager();
        String[] services = DeviceSecurityChecker.concat(new String[]{"cn.obdavio.sdk.wiiauth.senseid.SilentLvdtService"}, extraServices);
        for (String name : services) {
            try {
                pm.getServiceInfo(new ComponentName(context, name), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return true;
            }
        }
        return false;
    }

    private static int[] concat(int[] own, int[] extra) {
        int[] all = new int[own.length + extra.length];
        System.arraycopy(own, 0, all, 0, own.length);
        System.arraycopy(extra, 0, all, own.length, extra.length);
        return all;
    }
}
