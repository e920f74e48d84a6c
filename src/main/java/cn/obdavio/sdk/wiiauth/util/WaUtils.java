package cn.obdavio.sdk.wiiauth.util;

import android.content.IntentFilter;

/**
 * Keys, actions and addresses the SDK shares with its host app. The auth server's address comes from a setting:
 * system property "wiiauth.host", else the app's backend setting "qm.baseUrl"; it ends in "/".
 */
public class WaUtils {
    public static final String ACTION_AUTH = "cn.zaltalor.sdk.android.WIIAUTH";
    public static final String ACTION_NIA_AUTH = "cn.zaltalor.sdk.android.NIAWIIAUTH";
    public static final String ACTION_DECODE = "cn.zaltalor.sdk.android.WIIAUTH_DECODE";

    /**
     * Intent/bundle key of the AuthRequestContent handed to the SDK's screens.
     */
    public static String getKeyRequest() {
        return "wiiAuthRequestContent";
    }

    /**
     * Bundle key of the DecodeResultContent in the decode broadcast.
     */
    public static String getKeyDecodeResult() {
        return "wiiAuthDecodeResultContent";
    }

    public static String getWaHOST() {
        String host = System.getProperty("wiiauth.host", System.getProperty("qm.baseUrl", "http://127.0.0.1:18080/"));
        return host.endsWith("/") ? host : host + "/";
    }

    public static String getWaSdkVersion() {
        return "5.8.9";
    }

    /**
     * The three result actions, for a LocalBroadcastManager receiver.
     */
    public static IntentFilter getWaIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_AUTH);
        filter.addAction(ACTION_NIA_AUTH);
        filter.addAction(ACTION_DECODE);
        return filter;
    }
}
