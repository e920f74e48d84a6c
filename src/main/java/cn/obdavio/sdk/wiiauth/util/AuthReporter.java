package cn.obdavio.sdk.wiiauth.util;

import android.util.Log;

/**
 * Ends a liveness flow: report writes the outcome to the SDK's log, notify hands it to the host app as the auth
 * result broadcast (the business id travels as the cert token).
 */
public class AuthReporter {

    public static void reportResult(String bizId, int code) {
        LogHelper.logAt(Log.INFO, null, "auth result", bizId, code);
    }

    public static void reportResultWithReason(String bizId, int code, String reason) {
        LogHelper.logAt(Log.INFO, null, "auth result", bizId, code, reason);
    }

    public static void notifyResult(String bizId, int code) {
        AuthUtils.broadcastAuthResult(bizId, code);
    }

    /**
     * An empty reason falls back to the standard text for the code.
     */
    public static void notifyResultWithReason(String bizId, int code, String reason) {
        if (reason == null || reason.isEmpty()) {
            AuthUtils.broadcastAuthResult(bizId, code);
        } else {
            AuthUtils.broadcastAuthResult(bizId, code, reason);
        }
    }
}
