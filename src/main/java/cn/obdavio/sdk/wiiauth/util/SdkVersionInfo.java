/*
 * Supplies version strings for the collection info. The liveness version drops its dots and gets
 * "00" appended, so "1.2.3" becomes "12300"; the reader version is a fixed string.
 */
package cn.obdavio.sdk.wiiauth.util;

import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;

public class SdkVersionInfo {
    public static String getLivenessSdkVersion() {
        return SilentLivenessApi.getSdkVersion().replace(".", "").concat("00");
    }

    public static String getReaderVersion() {
        return "2030";
    }
}
