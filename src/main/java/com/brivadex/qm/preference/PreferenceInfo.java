/*
 * Stores string values in the private SharedPreferences file "Info", under key names that callers
 * pass in or under the recharge phone-number keys defined here. Every write goes through
 * saveSharePreference, which skips empty values and commits synchronously. Every read goes through
 * getSharePreInfo, which returns an empty string for unset keys. clearAllData wipes the whole
 * file, including both stored phone numbers.
 */
package com.brivadex.qm.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;

public class PreferenceInfo {
    /**
     * 配置文件名
     */
    private static final String Key_Prefer = "Info";

    /**
     * Public key names for callers to pass to saveSharePreference and getSharePreInfo.
     */
    public static final String Key_CurBusiManager = "BusiManager";// 当前选择的业务经理
    public static final String Key_YunxinPassword = "YunXinPassword";// 云信密码

    /*=================================保存===============================================*/
    public static void saveSharePreference(String key, String value) {
        // When StringUtil.isEmpty reports the value as empty, nothing is written and any earlier
        // value under the key stays, so this method cannot blank a key.
        if (StringUtil.isEmpty(value)) {
            return;
        }
        SharedPreferences prefer = DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefer.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**************************** 获取 ********************************/
    public static String getSharePreInfo(String key) {
        return DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void clearAllData() {
        SharedPreferences prefer = DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
        prefer.edit().clear().commit();
    }

    // 话费充值手机号 / 加油手机号 (mall part)
    private static final String Key_RechargePhoneNumber = "RechargePhoneNumber";
    private static final String Key_GasRechargePhoneNumber = "GasRechargePhoneNumber";

    public static void saveRechargePhoneNumber(String phone) {
        saveSharePreference(Key_RechargePhoneNumber, phone);
    }

    public static String getRechargePhoneNumber() {
        return getSharePreInfo(Key_RechargePhoneNumber);
    }

    public static void saveGasRechargePhoneNumber(String phone) {
        saveSharePreference(Key_GasRechargePhoneNumber, phone);
    }

    public static String getGasRechargePhoneNumber() {
        return getSharePreInfo(Key_GasRechargePhoneNumber);
    }
}
