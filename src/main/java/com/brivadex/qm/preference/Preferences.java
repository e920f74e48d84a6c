/*
 * Saves and reads the user account and login token as strings in the private SharedPreferences
 * file "QM", using synchronous commit writes and returning null for unset keys. PreferencesToken
 * opens the same file name, so its clearAllData also removes the account and token kept here. Key
 * names in the two classes must not collide.
 */
package com.brivadex.qm.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivadex.qm.DemoCache;

/**
 * APP配置持久化
 *
 */
public class Preferences {

    /**
     * 配置文件名
     */
    private static final String Key_Prefer = "QM";

    /**
     * 用户相关
     */
    // 用户帐号
    private static final String KEY_USER_ACCOUNT = "account";
    // 用户Token（登录唯一标识）
    private static final String KEY_USER_TOKEN = "token";

    /*=================================保存===================================================*/
    /**
     * 保存用户帐号
     */
    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }
    /**用户帐号*/
    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    /**
     * 用户Token
     */
    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }
    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    /*===========================基本存取方法======================================================*/
    private static void saveString(String key, String value) {
        SharedPreferences prefer = getSharedPreferences();
        SharedPreferences.Editor editor = prefer.edit();
        // Saving null through putString removes the key, so a later read returns null again.
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns null, not an empty string, when nothing has been saved, so callers test for null
     * before use.
     */
    private static String getString(String key) {
        SharedPreferences prefer = getSharedPreferences();
        return prefer.getString(key, null);
    }

    private static void saveBoolean(String key, boolean value) {
        SharedPreferences prefer = getSharedPreferences();
        SharedPreferences.Editor editor = prefer.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private static boolean getBoolean(String key) {
        SharedPreferences prefer = getSharedPreferences();
        return prefer.getBoolean(key, false);
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
    }
}
