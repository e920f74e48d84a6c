package cn.obdavio.sdk.wiiauth;

/**
 * Flow settings of the liveness screens: the simple flow (WiiAuthConfig's lite mode) leaves out the step bar and
 * the result page.
 */
public class SdkConfig {
    public static boolean isSimpleFlow() {
        return WiiAuthConfig.isLiteMode();
    }
}
