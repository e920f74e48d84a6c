/*
 * Chooses between production and development server addresses by storing one boolean per address
 * kind in the private file "QMUrl", never the URL itself. saveBaseUrl and saveShareUrl store true
 * only when the given string equals the HttpUrl production value. getBaseUrl and getShareUrl map
 * true to the production URL and false to the development one. An unset flag reads true, so
 * production is the default.
 */
package com.brivadex.qm.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.net.HttpUrl;

public class PreferenceUrl {

    /**
     * 配置文件名
     */
    private static final String Key_Prefer = "QMUrl";

    /**
     * 环境设置
     */
    /** * 服务器地址*/
    private static final String KEY_BASE_URL = "Base_Url";
    private static final String KEY_SHARE_URL = "Share_Url";

    /*=================================保存===================================================*/
    /**
     * 服务器地址，true表示正式环境，false表示开发环境
     */
    public static void saveBaseUrl(String value) {
        // Any string other than HttpUrl.BaseUrl(), including null or a custom address, stores
        // false. getBaseUrl then returns HttpUrl.DevBaseUrl(), not the string that was passed in.
        if(HttpUrl.BaseUrl().equals(value)){
            saveUrlIn(KEY_BASE_URL,true);
        }else {
            saveUrlIn(KEY_BASE_URL,false);
        }
    }
    public static void saveShareUrl(String value) {
        if(HttpUrl.ShareUrl().equals(value)){
            saveUrlIn(KEY_SHARE_URL,true);
        }else {
            saveUrlIn(KEY_SHARE_URL,false);
        }
    }

    public static String getBaseUrl(){
        if(getUrlIn(KEY_BASE_URL)){
            return HttpUrl.BaseUrl();
        }else {
            return HttpUrl.DevBaseUrl();
        }
    }
    public static String getShareUrl(){
        if(getUrlIn(KEY_SHARE_URL)){
            return HttpUrl.ShareUrl();
        }else {
            return HttpUrl.DevShareUrl();
        }
    }

    private static void saveUrlIn(String key, boolean value) {
        SharedPreferences prefer = getSharedPreferences();
        SharedPreferences.Editor editor = prefer.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private static boolean getUrlIn(String key) {
        SharedPreferences prefer = getSharedPreferences();
        return prefer.getBoolean(key, true);
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
    }
}
