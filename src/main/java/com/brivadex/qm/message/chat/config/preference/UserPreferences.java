/*
 * Stores the notification switch in a SharedPreferences file named after the current IM account,
 * so each account on the device keeps its own setting.
 */
package com.brivadex.qm.message.chat.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivadex.qm.DemoCache;

/**
 * IM settings of this device; the message notification switch defaults to on.
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "sb_notify_toggle";

    public static void setNotificationToggle(boolean on) {
        // apply writes to disk asynchronously, but a read right after already sees the new value.
        getSharedPreferences().edit().putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
    }

    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    private static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("Nim." + DemoCache.getAccount(), Context.MODE_PRIVATE);
    }
}
