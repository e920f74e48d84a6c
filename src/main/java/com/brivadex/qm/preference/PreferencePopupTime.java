/*
 * Keeps one long value per popup window in the private file "PopupWinDisplayTime". Callers pass an
 * unprefixed key and both methods prepend "PopupWin_", so key "5" is stored as "PopupWin_5". A key
 * that was never saved reads 0, and clearAllData removes every stored entry at once.
 */
package com.brivadex.qm.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivadex.qm.DemoCache;

public class PreferencePopupTime {
    /**
     * 配置文件名
     */
    private static final String Key_Prefer = "PopupWinDisplayTime";
    public static final String Key_PopupWin_id = "PopupWin_";

    /*=================================保存===============================================*/
    public static void savePopupWinPreference(String key, long value) {
        SharedPreferences prefer = DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefer.edit();
        // Callers should pass the bare key, because a key that already carries the prefix gets it
        // twice.
        editor.putLong(Key_PopupWin_id + key, value);
        editor.commit();
    }

    /**************************** 获取 ********************************/
    public static long getPopupWinPreInfo(String key) {
        return DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE).getLong(Key_PopupWin_id + key, 0);
    }

    public static void clearAllData() {
        SharedPreferences prefer = DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
        prefer.edit().clear().commit();
    }
}
