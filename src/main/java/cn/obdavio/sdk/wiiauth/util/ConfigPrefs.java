/*
 * Keeps one wrapper per SharedPreferences file name in a static map, so lookups for the same name
 * share one preferences handle. A null or all-whitespace name falls back to "WaSp", and getDefault
 * uses "WiiConfig" in private mode. Reads default to "". Writes use apply unless commit is
 * requested. WiiAuth.getContext must already be available when a name is first requested.
 */
package cn.obdavio.sdk.wiiauth.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.obdavio.sdk.wiiauth.WiiAuth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SharedPreferences-backed config store.
 *
 */

public final class ConfigPrefs {

    /**
     * The key is the name only, so a later request with the same name but a different mode gets
     * the instance created with the first mode.
     */
    private static final Map<String, ConfigPrefs> instances = new ConcurrentHashMap<>();
    private SharedPreferences prefs;

    /**
     * Default instance
     */
    public static ConfigPrefs getDefault() {
        return getInstance("WiiConfig", Context.MODE_PRIVATE);
    }

    public static ConfigPrefs getInstance(String name, int mode) {
        if (isBlank(name)) {
            name = "WaSp";
        }
        ConfigPrefs prefs = instances.get(name);
        if (prefs == null) {
            prefs = new ConfigPrefs(name, mode);
            instances.put(name, prefs);
        }
        return prefs;
    }

    private ConfigPrefs(String name, int mode) {
        this.prefs = WiiAuth.getContext().getSharedPreferences(name, mode);
    }

    public void putString(String key, String value) {
        this.writeString(key, value, false);
    }

    /**
     * commit writes to disk before returning and blocks the caller, while apply queues the disk
     * write and returns at once; both update the in-memory values immediately.
     */
    public void writeString(String key, String value, boolean commit) {
        if (commit) {
            this.prefs.edit().putString(key, value).commit();
        } else {
            this.prefs.edit().putString(key, value).apply();
        }
    }

    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    /**
     * Blank means null, empty, or containing only whitespace characters; for example, "" and "  "
     * are both blank.
     */
    private static boolean isBlank(String target) {
        if (target == null) {
            return true;
        }
        for (int i = 0, l = target.length(); i < l; i++) {
            if (!Character.isWhitespace(target.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
