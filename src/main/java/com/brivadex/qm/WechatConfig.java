/*
 * Holds public static final String constants: an app id, a ride-code user name and path, a pay
 * user name with no path, and a BOC user name whose path carries its own query string. As
 * compile-time constants they are inlined into callers, so an edit needs those callers recompiled.
 */
package com.brivadex.qm;

public class WechatConfig {
    public static final String Wechat_AppId = "YOUR_WECHAT_APP_ID";
    /************************************************
     * 行车码
     **********************************************/

    /**
     * 用户名 行车码
     */
    public static final String Wechat_UserName_RideCode = "gh_643de217d814";


    /**
     * 路径 行车码
     */
    public static final String Wechat_Path_RideCode = "pages/busCode/index/index.html";

    /**
     * 用户名 支付
     */
    public static final String Wechat_UserName_Pay = "gh_c4d8e22c5f51";

    /************************************************
     * BOC
     **********************************************/

    /**
     * 用户名 BOC
     */
    public static final String Wechat_UserName_BOC = "gh_ef7e69d286e4";


    /**
     * 路径 BOC
     */
    public static final String Wechat_Path_BOC = "pages/hall.html?hall_code=NRsIAFUa0AqaregFJ6JJcA";
}
