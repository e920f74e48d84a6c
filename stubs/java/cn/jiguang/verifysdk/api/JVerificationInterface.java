// Stand-in for JVerification (cn.jiguang.verifysdk, the carrier one-tap sign-in SDK; not served). There is no carrier
// network here: init answers 8000 (initialised), checkVerifyEnable answers false and loginAuth answers 6001 (no login
// token), so the app falls back to its own SMS and password logins.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static boolean inited;
    private static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        inited = true;
        if (callback != null) {
            callback.onResult(8000, "init success");
        }
    }

    /** One-tap sign-in needs mobile data through a carrier; none here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(inited ? 6001 : 2001, inited ? "fetch loginToken failed: no carrier network" : "not init", null);
        }
    }
}
