/*
 * Stores access and refresh tokens, their expiry value, a refresh time and the signed-in user's
 * profile fields as strings in the private SharedPreferences file "QM". Each saver and getter
 * pairs one fixed key with saveString or getString. Writes commit synchronously, and unset keys
 * read null. Because Preferences uses the same file name, clearAllData also erases the account and
 * token written there.
 */
package com.brivadex.qm.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivadex.qm.DemoCache;

public class PreferencesToken {

    /**
     * 配置文件名
     */
    private static final String Key_Prefer = "QM";

    /**
     * 用户相关
     */
    //用户Token
    private static final String KEY_ACCESS_TOKEN = "access_token";
    // Token（刷新token）
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    // Token时长
    private static final String Key_Expires_in = "expires_in";

    /**
     * 用户信息
     */
    private static final String Key_Id = "id";
    private static final String Key_UserName = "username";
    private static final String Key_Phone = "userPhone";
    private static final String Key_WechatId = "userWechatId";
    private static final String Key_NickName = "userNickName";
    private static final String Key_Refreshed_Time = "Refreshed_Time";


    /*=================================保存===================================================*/
    public static void saveAccessToken(String token) {
        saveString(KEY_ACCESS_TOKEN, token);
    }
    public static String getAccessToken() {
        return getString(KEY_ACCESS_TOKEN);
    }

    public static void saveRefreshToken(String token) {
        saveString(KEY_REFRESH_TOKEN, token);
    }
    public static String getRefreshToken() {
        return getString(KEY_REFRESH_TOKEN);
    }

    /**
     * The expiry is kept as the caller's string, not as a number, so parsing it and choosing its
     * units is left to callers.
     */
    public static void saveExpiresIn(String value) { saveString(Key_Expires_in, value); }
    public static String getExPiresIn() {
        return getString(Key_Expires_in);
    }

    public static void saveId(String id) { saveString(Key_Id, id); }
    public static void saveUserName(String value) {
        saveString(Key_UserName, value);
    }
    public static void saveUserPhone(String phone) {
        saveString(Key_Phone, phone);
    }
    public static void saveUserWechatId(String wechatId) {
        saveString(Key_WechatId, wechatId);
    }
    public static void saveNickName(String name) {
        saveString(Key_NickName, name);
    }

    public static String getId() {
        return getString(Key_Id);
    }
    public static String getUserName() {
        return getString(Key_UserName);
    }
    public static String getUserPhone(){
        return getString(Key_Phone);
    }
    public static String getWechatId(){
        return getString(Key_WechatId);
    }
    public static String getNickName(){
        return getString(Key_NickName);
    }

    /**
     * token 刷新的时间
     */
    public static void saveRefreshedTime(String time) {
        // Saved as a string in whatever format the caller uses. This class neither parses it nor
        // compares it with expires_in.
        saveString(Key_Refreshed_Time, time);
    }
    public static String getRefreshedTime() {
        return getString(Key_Refreshed_Time);
    }


    /*===============================基本存取方法=============================================================*/
    private static void saveString(String key, String value) {
        SharedPreferences prefer = getSharedPreferences();
        SharedPreferences.Editor editor = prefer.edit();
        editor.putString(key, value);
        // commit writes synchronously, and its success result is ignored.
        editor.commit();
    }
    private static void saveLong(String key, long value) {
        SharedPreferences prefer = getSharedPreferences();
        SharedPreferences.Editor editor = prefer.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    private static String getString(String key) {
        SharedPreferences prefer = getSharedPreferences();
        // Returns null when the key was never saved or was saved as null, because putString with
        // null removes the key.
        return prefer.getString(key, null);
    }
    /**
     * Boxes the primitive read into a Long, which defaults to 0 for an unset key.
     */
    private static Long getLong(String key) {
        SharedPreferences prefer = getSharedPreferences();
        return prefer.getLong(key, 0);
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
    }

    /**
     * Clears every key in the "QM" file, both the entries defined here and the account and token
     * saved by Preferences, and commits synchronously.
     */
    public static void clearAllData() {
        SharedPreferences prefer = getSharedPreferences();
        prefer.edit().clear().commit();
    }
}
