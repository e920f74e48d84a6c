/*
 * Declares a public preference key constant for the stored city name.
 */
package com.brivadex.qm.preference;

public class SharePreConfig {
    // 城市名称
    public static final String Key_SharePreference_City = "SharePre_City_Name";

}
