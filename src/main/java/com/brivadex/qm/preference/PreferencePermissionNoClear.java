/*
 * Records whether the start-permission prompt and the permission explanation have been shown, as
 * booleans in the "QM_NoClearInfo" file that PreferencesNoClear also uses. Flags are only ever set
 * to true here and read as false until then.
 */
package com.brivadex.qm.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivadex.qm.DemoCache;

/**
 * 权限询问的标志位,不会清除
 */
public class PreferencePermissionNoClear {
    /**
     * Same file name as PreferencesNoClear, so key names in the two classes must not collide.
     */
    private static final String Key_Prefer = "QM_NoClearInfo";
    private static final String First_Ask_StartPermission = "AskStartPermission";
    private static final String First_Permission_explaim = "DisplayPermissionExplaim";

    //开启权限的询问当过之后,就不在出现了
    public static void saveAskStartPermission() {
        saveBoolean(First_Ask_StartPermission, true);
    }

    public static boolean isAskedStartPermission() {
        return getBoolean(First_Ask_StartPermission);
    }


    //权限说明显示过之后,就不在出现了
    public static void savePermissionExplaim() {
        saveBoolean(First_Permission_explaim, true);
    }

    public static boolean isAskPermissionExplaim() {
        return getBoolean(First_Permission_explaim);
    }

    // ------------------------------------------------------------------------
    private static void saveBoolean(String key, boolean value) {
        SharedPreferences prefsEditor = getSharedPreferences();
        // apply writes to disk asynchronously, but later reads see the new value at once.
        prefsEditor.edit().putBoolean(key, value).apply();
    }

    private static boolean getBoolean(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }


    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences(Key_Prefer, Context.MODE_PRIVATE);
    }
}
