/*
 * Holds the app's process-wide session and configuration state in static fields, so any component
 * can read it without passing objects around. Several getters fill their field lazily from
 * preference stores the first time they find it empty, then keep returning the cached copy, while
 * setters only overwrite the cache. Setting the account also forwards it to NimUIKit. The stored
 * context is always the application context. No access is synchronized, so every thread sees and
 * changes the same single copy of each value.
 */
package com.brivadex.qm;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.brivadex.qm.booking.bean.LocationBean;
import com.brivadex.qm.booking.bean.PopupInfoBean;
import com.brivadex.qm.net.HttpUrl;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.preference.PreferenceUrl;
import com.brivadex.qm.preference.PreferencesToken;

import java.util.List;

public class DemoCache {

    //true 开发  false 生产
    public static final boolean IS_Dev = false;

    public static final String TAG = "qm";


    /**
     * Null until setContext is called, so getContext returns null before app setup has run.
     */
    private static Context context;

    /**
     * Starts as an empty string rather than null, and clear() resets it to that, so getAccount
     * returns null only if setAccount was given null.
     */
    private static String account = "";

    private static StatusBarNotificationConfig notificationConfig;

    private static boolean mainTaskLaunching;

    /**
     * Holds the complete Authorization header value including the "Bearer " prefix; null means it
     * has not yet been loaded from preferences.
     */
    private static String access_token;

    private static List<String> userRoleList;
    //省市区
    public static LocationBean locationBean;
    private static String memberType;
    private static String UserId;

    private static String UserName;

    private static String UserPhone;

    private static String UserWechatId;

    private static String extrantIp;

    private static String nickName;
    private static String imageUrl;

    public static final int JVerification_Init_Success_Code = 8000;
    public static final int JVerification_Login_Success_Code = 6000;
    public static final int JVerification_Code_Login_Code = 3000;

    public static int LocationStatusCode;
    private static boolean JVerifInit_Success = true;
    public static String HttpBaseUrl = "";
    public static String HttpShareUrl = "";


    private static int maxDistance;

    private static String weiMerchantCategoryId;

    /**
     * Only the account is reset; the token, user fields, URLs and lists keep their values.
     */
    public static void clear() {
        account = "";
    }

    public static String getAccount() {
        return account;
    }

    /**
     * Keeps NimUIKit's account in step with the cached one, so both always change together.
     */
    public static void setAccount(String account) {
        DemoCache.account = account;
        NimUIKit.setAccount(account);
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        DemoCache.notificationConfig = notificationConfig;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeps the application context instead of the given one, so a passed-in activity is not
        // retained; a null argument throws NullPointerException.
        DemoCache.context = context.getApplicationContext();
    }

    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
        DemoCache.mainTaskLaunching = mainTaskLaunching;
    }

    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }

    /**
     * Consults PreferencesToken only while the cache is null. If the stored token is empty, it
     * returns a fixed Basic credential without caching it, so later calls check preferences again.
     * Otherwise it caches the token with its prefix; for example, a stored "abc" yields "Bearer
     * abc" now and on every later call.
     */
    public static String getToken() {
        if (access_token == null){
            String token = PreferencesToken.getAccessToken();
            if (StringUtil.isEmpty(token)) {
                return "Basic dGVzdDp0ZXN0";
            } else {
                setAccess_token(token);
            }
        }
        return access_token;
    }

    public static void setAccess_token(String token) {
        // The prefix is added here, so callers pass the bare token.
        DemoCache.access_token = "Bearer " + token;
    }

    public static boolean isJVerifInit_Success() {
        return JVerifInit_Success;
    }

    public static void setJVerifInit_Success(boolean jVerifInit_Success) {
        JVerifInit_Success = jVerifInit_Success;
    }

    /**
     * Only a memberType of exactly "2" counts; null or any other value gives false.
     */
    public static boolean isBusinessMenber() {
        if ("2".equals(memberType)) {
            return true;
        }
        return false;
    }

    public static String getUserId() {
        return UserId;
    }

    public static void setUserId(String userId) {
        UserId = userId;
    }

    public static String getUserName() {
        return UserName;
    }

    public static void setUserName(String userName) {
        UserName = userName;
    }

    public static String getUserPhone() {
        return UserPhone;
    }

    public static void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public static String getUserWechatId() {
        return UserWechatId;
    }

    public static void setUserWechatId(String userWechatId) {
        UserWechatId = userWechatId;
    }

    /**
     * Creates an empty LocationBean on first access, so this getter never returns null. After
     * setLocationBean(null), the next call makes a fresh one.
     */
    public static LocationBean getLocationBean() {
        if (locationBean == null) {
            locationBean = new LocationBean();
        }
        return locationBean;
    }

    public static void setLocationBean(LocationBean locationBean) {
        DemoCache.locationBean = locationBean;
    }

    public static int getLocationStatusCode() {
        return LocationStatusCode;
    }

    public static void setLocationStatusCode(int locationStatusCode) {
        LocationStatusCode = locationStatusCode;
    }

    public static String getExtrantIp() {
        return extrantIp;
    }

    public static void setExtrantIp(String extrantIp) {
        DemoCache.extrantIp = extrantIp;
    }

    public static String getNickName() {
        return nickName;
    }

    public static void setNickName(String nickName) {
        DemoCache.nickName = nickName;
    }

    public static String getImageUrl() {
        return imageUrl;
    }

    public static void setImageUrl(String imageUrl) {
        DemoCache.imageUrl = imageUrl;
    }

    public static void setMemberType(String memberType) {
        DemoCache.memberType = memberType;
    }

    public static long RefreshToken_Time_ref;
    public static boolean disPinLoading;


    /**
     * Resolution order: cached value, then PreferenceUrl if the cache is empty, then
     * HttpUrl.BaseUrl() only when preferences returned null. An empty string from preferences is
     * returned as is and re-read on the next call.
     */
    public static String getHttpBaseUrl() {
        if (StringUtil.isEmpty(HttpBaseUrl)) {
            HttpBaseUrl = PreferenceUrl.getBaseUrl();
        }
        if (HttpBaseUrl == null) {
            HttpBaseUrl = HttpUrl.BaseUrl();
        }
        return HttpBaseUrl;
    }

    public static void setHttpBaseUrl(String httpBaseUrl) {
        HttpBaseUrl = httpBaseUrl;
    }

    /**
     * Unlike the base URL, this has no built-in fallback, so it returns whatever preferences yield
     * when nothing is cached.
     */
    public static String getHttpShareUrl() {
        if (StringUtil.isEmpty(HttpShareUrl)) {
            HttpShareUrl = PreferenceUrl.getShareUrl();
        }
        return HttpShareUrl;
    }

    public static void setHttpShareUrl(String httpShareUrl) {
        HttpShareUrl = httpShareUrl;
    }


    public static List<String> getUserRoleList() {
        return userRoleList;
    }

    public static void setUserRoleList(List<String> userRoleList) {
        DemoCache.userRoleList = userRoleList;
    }

    /**
     * Zero means "not loaded", so if the stored maximum is itself zero, preferences are read on
     * every call.
     */
    public static int getDistributionDistance() {
        if (maxDistance == 0) {
            maxDistance = PreferenceConfig.getMaxDistance();
        }
        return maxDistance;
    }


    /**
     * Tries the cache, then preferences, then a fixed built-in id, so the result is never empty.
     * Once the fallback is cached, preferences are no longer consulted.
     */
    public static String getWeiMerchantCategoryId() {
        if (StringUtil.isEmpty(weiMerchantCategoryId)) {
            weiMerchantCategoryId = PreferenceConfig.getWeiMerchantCategoryId();
        }

        if (StringUtil.isEmpty(weiMerchantCategoryId)) {
            weiMerchantCategoryId = "2ee8a69494286354d0cc88b206671372";
        }
        return weiMerchantCategoryId;
    }

    public static long getRefreshToken_Time_ref() {
        return RefreshToken_Time_ref;
    }

    public static void setRefreshToken_Time_ref(long refreshToken_Time_ref) {
        RefreshToken_Time_ref = refreshToken_Time_ref;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through the getter.
     */
    private static List<PopupInfoBean> mPopupInfoList;

    public static List<PopupInfoBean> getmPopupInfoList() {
        return mPopupInfoList;
    }

    public static void setmPopupInfoList(List<PopupInfoBean> mPopupInfoList) {
        DemoCache.mPopupInfoList = mPopupInfoList;
    }

    public static boolean isDisPinLoading() {
        return disPinLoading;
    }

    public static void setDisPinLoading(boolean disPinLoading) {
        DemoCache.disPinLoading = disPinLoading;
    }

}
