/*
 * Keeps unsent message-editor drafts in the private SharedPreferences file MsgEditNoSendCon, keyed
 * by a caller-chosen key; saving writes synchronously and reading returns an empty string when no
 * draft exists.
 */
package com.netease.nim.uikit.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceChatInfo {
    private static final String Key_Prefer = "MsgEditNoSendCon";

    /**
     * 消息编辑框没有发送的内容
     */
    public static void saveMsgEditCon(Context context, String key, String val) {
        SharedPreferences sp = context.getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, val);
        editor.commit();
    }

    public static String getMsgEditCon(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void clearAllData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
        // Removes every stored draft in this file at once, not just one key.
        sp.edit().clear().commit();
    }
}
