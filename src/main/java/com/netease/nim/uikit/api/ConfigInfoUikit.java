/*
 * Holds app-wide constant strings: deep-link URIs that open other screens, a broadcast action,
 * support contact values, and help-center page URLs. Each help-center URL is built by appending a
 * page path and a dataId query to the share base URL. Those constants call getShareUrl while the
 * class is being initialized. This works because the base URL is a compile-time constant String,
 * so its value is already set at that point rather than defaulting to null.
 */
package com.netease.nim.uikit.api;

public class ConfigInfoUikit {
    /**
     * 跳转用户个人信息界面
     * 参数----------》用户ID
     */
    public static final String Uri_AddFriendInfo_Head = "qmyy://deeplink.example/AddFriendInfoActivity?UserId=";
    /**
     * 跳转二维码群高度调整页面
     */
    public static final String Uri_ChatGroup_QrCode_Height = "qmyy://deeplink.example/GroupQrCodeActivity?1234";
    /**
     * 跳转全局搜索页面
     */
    public static final String Uri_Search_Session = "qmyy://deeplink.example/GlobalSearchActivity";
    /**
     * 配置主服务器地址
     */
    private static final String Configure_Config_ShareUrl_Common = "https://share.example";
    //发射广播的action
    public static final String BroadcastReceiver_Manager_Send_Notification = "com.brivadex.ManagerSendNotice";
    /**
     * 公司客服电话
     */
    public static final String Compance_Kefu_PhoneNumber = "000-0000000";
    /**
     * 公司客服群ID
     */
    public static final String Compance_Kefu_ChatId = "1307255062984134658";

    //——————————————————————————帮助中心跳转路径——————————————————————————————————————————————————————————

    /**
     * 什么是本APP
     *
     */
    public static final String Help_Center_What_Is_Qmyy = getShareUrl() + "/#/pages/information/mingShare?dataId=1369524218026266625";

    /**
     * 什么是平安豆
     */
    public static final String Help_Center_What_Is_PingAnDou = getShareUrl() + "/#/pages/information/mingShare?dataId=1369529095188123650";

    /**
     * 如何获取平安豆
     *
     */
    public static final String Help_Center_How_To_Get_PingAnDou = getShareUrl() + "/#/pages/information/mingShare?dataId=1369528774290313218";

    /**
     * 平安豆规则是什么
     *
     */
    public static final String Help_Center_What_Is_Rule_of_PingAnDou = getShareUrl() + "/#/pages/information/mingShare?dataId=1369497735941591041";

    /**
     * 如何使用平安豆
     *
     */
    public static final String Help_Center_How_To_Use_PingAnDou = getShareUrl() + "/#/pages/information/mingShare?dataId=1369527099152404482";

    /**
     * Returns the private base URL that every help-center constant starts with, so
     * Help_Center_What_Is_Qmyy is this base followed by its /#/pages/... path.
     */
    public static String getShareUrl() {
        return Configure_Config_ShareUrl_Common;
    }
}
