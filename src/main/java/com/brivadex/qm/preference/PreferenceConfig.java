/*
 * Keeps app-wide settings in the private SharedPreferences file "AppConfig", with one key per
 * setting. Each public getter and saver delegates to four private helpers, getString, getInt,
 * saveString and saveInt, which all open the file through getSharedPreferences and write with a
 * synchronous commit. An unset string reads as null and an unset int reads as 0, so a value of 0
 * or null means the setting is not configured. Two values are not plain primitives: the read
 * setting is a single Gson-serialised ReadSettingSubBeanData, and the search history is a Gson
 * JSON array of at most ten strings, newest first.
 */
package com.brivadex.qm.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.pingan.bean.ReadSettingSubBeanData;

import java.util.ArrayList;
import java.util.List;

public class PreferenceConfig {

    /**
     * 配置文件名
     */
    private static final String Key_Prefer = "AppConfig";
    // 平安
    /*平安兑换*/
    private static final String Key_pinanExchange = "pinanExchange";
    /*平安邀请1*/
    private static final String Key_pinganInvite1 = "pinganInvite1";
    /*平安邀请2*/
    private static final String Key_pinganInvite2 = "pinganInvite2";
    /*平安邀请3*/
    private static final String Key_pinganInvite3 = "pinganInvite3";

    /*=============================================================*/

    /**
     * 更新APP
     */
    // app版本号
    private static final String Key_version = "version";
    // app版本类型
    private static final String Key_versionType = "versionType";
    // wgt版本号
    private static final String Key_wgtVersion = "wgtVersion";
    // app下载地址
    private static final String Key_appDownUrl = "appDownUrl";
    // wgt下载地址
    private static final String Key_wgtUrl = "wgtUrl";
    // h5地址
    private static final String Key_h5Url = "h5Url";
    //用户服务协议URL
    private static final String Key_userAgreementPolicyUrl = "userAgreementPolicyUrl";
    //隐私政策URL
    private static final String Key_privacyPolicyUrl = "privacyPolicyUrl";
    //租户地址
    private static final String Key_tenantsUrl = "tenantsUrl";
    //邀新协议Url
    private static final String Key_invitationPoliteUrl = "invitationPoliteUrl";
    //微商户分类Id
    private static final String Key_weiMerchantCategoryId = "weiMerchantCategoryId";
    //分享活动Url
    private static final String Key_shareActivityUrl = "shareActivityUrl";
    // 阅读设置
    private static final String Key_read_setting = "readSetting";
    // 搜索历史
    private static final String Key_search_history = "searchHistory";
    // 优质店铺的范围
    private static final String Key_maxDistance = "maxDistance";

    /*=================================获取===============================================*/

    public static int getPinganExchange() {
        return getInt(Key_pinanExchange);
    }
    public static int getVersion() {
        // A version that was never saved reads as 0, because getInt defaults to 0.
        return getInt(Key_version);
    }
    public static int getVersionType() { return getInt(Key_versionType); }
    public static int getWgtVersion() { return getInt(Key_wgtVersion); }
    public static String getAppDownUrl() { return getString(Key_appDownUrl); }
    public static String getWgtUrl() { return getString(Key_wgtUrl); }
    public static String getH5Url() { return getString(Key_h5Url); }
    public static String getUserAgreementPolicyUrl(){ return getString(Key_userAgreementPolicyUrl); }
    public static String getPrivacyPolicyUrl(){ return getString(Key_privacyPolicyUrl); }
    public static String getTenantsUrl(){ return getString(Key_tenantsUrl); }
    public static String getInvitationPoliteUrl() { return getString(Key_invitationPoliteUrl); }
    public static String getShareActivityUrl() { return getString(Key_shareActivityUrl); }
    /**
     * Falls back to a freshly constructed ReadSettingSubBeanData when nothing, or an empty string,
     * is stored, so callers get a default object on a fresh install.
     */
    public static ReadSettingSubBeanData getReadSetting(){
        String str =  getString(Key_read_setting);
        if(str == null || str.equals("")){
            return new ReadSettingSubBeanData();
        }else {
            // Parses the JSON written by saveReadSetting back into the bean.
            return new Gson().fromJson(str,ReadSettingSubBeanData.class);
        }}

    /**
     * Returns a new ArrayList when no history is stored. Otherwise it returns the list Gson builds
     * from the stored JSON array, which saveSearchHistory then edits in place.
     */
    public static List<String> getSearchHistory(){
        String str =  getString(Key_search_history);
        // Only null is checked here. Within this class the key is written only by
        // saveSearchHistory as a JSON array, and clearSearchHistory removes the key so it reads
        // null again.
        if(str == null){
            return new ArrayList<>();
        }else {
            return new Gson().fromJson(str,new TypeToken<List<String>>(){}.getType());
        }
    }
    public static String getPinganInvite1() { return getString(Key_pinganInvite1); }
    public static String getPinganInvite2() { return getString(Key_pinganInvite2); }
    public static String getPinganInvite3() { return getString(Key_pinganInvite3); }
    /**
     * Reads 0 when no distance has been saved.
     */
    public static int getMaxDistance() {
        return getInt(Key_maxDistance);
    }
    public static String getWeiMerchantCategoryId() { return getString(Key_weiMerchantCategoryId); }

    /*=================================保存===============================================*/

    // 平安
    public static void savePinganExchange(int value) {
        saveInt(Key_pinanExchange, value);
    }
    public static void savePinganInvite1(String value) {
        saveString(Key_pinganInvite1, value);
    }
    public static void savePinganInvite2(String value) {
        saveString(Key_pinganInvite2, value);
    }
    public static void savePinganInvite3(String value) {
        saveString(Key_pinganInvite3, value);
    }
    public static void saveVersion(int value) {
        saveInt(Key_version, value);
    }
    public static void saveVersionType(int value) {
        saveInt(Key_versionType, value);
    }
    public static void saveWgtVersion(int value) {
        saveInt(Key_wgtVersion, value);
    }
    public static void saveAppDownUrl(String value) { saveString(Key_appDownUrl, value); }
    public static void saveWgtUrl(String value) { saveString(Key_wgtUrl, value); }
    public static void saveH5Url(String value) { saveString(Key_h5Url, value); }
    public static void saveUserAgreementPolicyUrl(String value) { saveString(Key_userAgreementPolicyUrl, value); }
    public static void savePrivacyPolicyUrl(String value) { saveString(Key_privacyPolicyUrl, value); }
    public static void saveTenantsUrl(String value) { saveString(Key_tenantsUrl, value); }
    public static void saveInvitationPoliteUrl(String value) { saveString(Key_invitationPoliteUrl, value); }
    public static void saveShareActivityUrl(String value) { saveString(Key_shareActivityUrl, value); }
    public static void saveReadSetting(ReadSettingSubBeanData value) {
        saveString(Key_read_setting,new Gson().toJson(value));
    }
    // 最新的搜索放在最前，最多保留10条
    public static void saveSearchHistory(String value) {
        // Null or empty search terms return early and leave the stored history unchanged.
        if(value == null || value.equals("")){
            return;
        }
        List<String> list = getSearchHistory();
        // Removing any existing copy first keeps the list free of duplicates, so a repeated search
        // moves to the front instead of appearing twice. Example: with [b, a] stored, saving "a"
        // removes it to give [b], then inserts it at index 0 to give [a, b].
        list.remove(value);
        list.add(0,value);
        List<String> temp = new ArrayList<>();
        // count starts at 1, and the loop copies items while count is at most 10, so temp holds
        // the first ten entries. Example: with ten entries stored, saving a new term makes eleven,
        // and the eleventh, which is the oldest, is dropped.
        int count = 1;
        for(String item:list){
            if(count > 10){
                break;
            }else {
                temp.add(item);
            }
            count ++;
        }

        // Writes the trimmed list back as a JSON array, replacing the previous history as a whole.
        saveString(Key_search_history,new Gson().toJson(temp));
    }

    public static void saveMaxDistance(int width){
        saveInt(Key_maxDistance,width);
    }

    public static void saveWeiMerchantCategoryId(String merchantCategoryId){
        saveString(Key_weiMerchantCategoryId,merchantCategoryId);
    }

    /**
     * Removes the key itself rather than saving an empty list, so getSearchHistory takes its null
     * branch and returns a new empty list.
     */
    public static void clearSearchHistory() {
        SharedPreferences prefer = getSharedPreferences();
        SharedPreferences.Editor editor = prefer.edit();
        editor.remove(Key_search_history);
        editor.commit();
    }

    /**
     * ********************************* 基本存取方法 ***************************************
     */
    private static void saveString(String key, String value) {
        // commit writes to disk synchronously and returns whether it succeeded. That result is
        // ignored here and in saveInt.
        SharedPreferences prefer = getSharedPreferences();
        SharedPreferences.Editor editor = prefer.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private static void saveInt(String key, int value) {
        SharedPreferences prefer = getSharedPreferences();
        SharedPreferences.Editor editor = prefer.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private static String getString(String key) {
        SharedPreferences prefer = getSharedPreferences();
        // null is the default for any key never written, and the string getters pass it straight
        // to callers.
        return prefer.getString(key, null);
    }

    private static int getInt(String key) {
        SharedPreferences prefer = getSharedPreferences();
        // 0 is the default for unset ints, so a stored 0 and a missing key look the same to
        // callers.
        return prefer.getInt(key, 0);
    }

    /**
     * Each call looks up the file by name through the Context from DemoCache. Android keeps one
     * SharedPreferences instance per name within a process, so repeated lookups share state.
     */
    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
    }

    /**
     * 电影停止售票时间(分钟, 开场前); 0 when unset.
     */
    public static int getMovieStopTime() {
        // The key is a literal string, not one of the constant fields, and no method in this class
        // writes it. It therefore reads 0 until something saves an int under exactly
        // "movieStopTime" in this file.
        return getInt("movieStopTime");
    }
}
