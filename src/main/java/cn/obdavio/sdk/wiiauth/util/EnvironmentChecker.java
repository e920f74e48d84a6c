/*
 * Runs device, system, runtime and resource integrity checks in a fixed order before the auth flow
 * continues. At the first failure it broadcasts code 110 with a message specific to that check on
 * both result actions, finishes the given activity and returns false. It returns true only after
 * every check passes. Debug mode skips only the first, environment check.
 */
package cn.obdavio.sdk.wiiauth.util;

import android.app.Activity;

import cn.obdavio.sdk.wiiauth.WiiAuth;
import cn.obdavio.sdk.wiiauth.WiiAuthConfig;
import cn.obdavio.security.DeviceSecurityChecker;
import cn.obdavio.security.IntegrityChecker;

public class EnvironmentChecker {
    public static boolean checkSecurity(Activity activity) {
        // 设备安全检测
        if (!WiiAuthConfig.isDebugMode() && DeviceSecurityChecker.isUnsafeEnvironment(WiiAuth.getContext())) {
            AuthUtils.broadcastAuthResult("", 110, "不安全的环境（0x15）");
            AuthUtils.broadcastNiaAuthResult("", 110, "不安全的环境（0x15）");
            activity.finish();
            return false;
        }

        if (DeviceSecurityChecker.isUnsafeDevice()) {
            AuthUtils.broadcastAuthResult("", 110, "不安全的设备（0x12）");
            AuthUtils.broadcastNiaAuthResult("", 110, "不安全的设备（0x12）");
            activity.finish();
            return false;
        }

        if (DeviceSecurityChecker.isUnsafeSystem()) {
            AuthUtils.broadcastAuthResult("", 110, "不安全的设备（0x13）");
            AuthUtils.broadcastNiaAuthResult("", 110, "不安全的设备（0x13）");
            activity.finish();
            return false;
        }
        if (DeviceSecurityChecker.isUnsafeRuntime(WiiAuth.getContext(), null)) {
            AuthUtils.broadcastAuthResult("", 110, "不安全的设备（0x14）");
            AuthUtils.broadcastNiaAuthResult("", 110, "不安全的设备（0x14）");
            activity.finish();
            return false;
        }

        // Uses the two-argument overloads, so the message comes from getResultMessage for code
        // 110.
        if (!CryptoManager.getInstance().checkResourcesIntact()) {
            AuthUtils.broadcastAuthResult("", 110);
            AuthUtils.broadcastNiaAuthResult("", 110);
            activity.finish();
            return false;
        }

        // 资源校验
        final boolean isResourceCorrupted1 = IntegrityChecker.getInstance().isPackageResourceCorrupted(WiiAuth.getContext(), null);
        final boolean isResourceCorrupted2 = IntegrityChecker.getInstance().isPackageResourceTampered(WiiAuth.getContext(), null);
        final boolean isResourceCorrupted3 = IntegrityChecker.getInstance().isResourceCorrupted(null);
        final boolean isResourceCorrupted4 = IntegrityChecker.getInstance().isResourceTampered(null);

        final boolean isResourceCorrupted = isResourceCorrupted1 || isResourceCorrupted2 || isResourceCorrupted3 || isResourceCorrupted4;
        if (isResourceCorrupted) {
            String errorMsg = "资源校验失败（0x11）";
            AuthUtils.broadcastAuthResult("", 110, errorMsg);
            AuthUtils.broadcastNiaAuthResult("", 110, errorMsg);
            activity.finish();
            return false;
        }
        return true;
    }
}
