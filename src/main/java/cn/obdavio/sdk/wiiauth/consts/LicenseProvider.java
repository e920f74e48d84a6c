package cn.obdavio.sdk.wiiauth.consts;

import cn.obdavio.sdk.wiiauth.util.ConfigPrefs;

/**
 * The liveness licence handed to the liveness engine. The SDK ships none: it is the licence text stored under
 * "LicenseStr" once the licence server granted one, and "" until then.
 */
public class LicenseProvider {
    public static String getLicence() {
        return ConfigPrefs.getDefault().getString("LicenseStr");
    }
}
