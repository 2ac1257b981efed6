/*
 * Static helpers over one private SharedPreferences file per name, fetched through
 * Context.getSharedPreferences on each call. Getters look the key up in getAll and return the
 * stored value only when it has exactly the expected type, else the default. Puts save with apply.
 */
package com.filter.camera.common.pref;

import android.content.Context;
import android.content.SharedPreferences;

// Reads and writes one value in a named SharedPreferences file. With the hidden (empty) file and
// key names, values of other types meet under one key: a value of another type reads as absent.
public final class CommonSharedPrefs {
    /**
     * Static methods only; no instances.
     */
    private CommonSharedPrefs() {
    }

    private static SharedPreferences prefs(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String name, Context context, String key, boolean defaultValue) {
        // Reading through getAll avoids the ClassCastException that SharedPreferences.getBoolean
        // throws when the key holds another type.
        Object value = prefs(name, context).getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static void putBoolean(String name, Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a failed write is
        // not reported here.
        prefs(name, context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String name, Context context, String key, int defaultValue) {
        Object value = prefs(name, context).getAll().get(key);
        // The type test is exact: an Integer of 5 under this key reads as 5 here, but getLong on
        // the same key returns its defaultValue.
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public static void putInt(String name, Context context, String key, int value) {
        prefs(name, context).edit().putInt(key, value).apply();
    }

    public static long getLong(String name, Context context, String key, long defaultValue) {
        Object value = prefs(name, context).getAll().get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public static void putLong(String name, Context context, String key, long value) {
        prefs(name, context).edit().putLong(key, value).apply();
    }

    public static String getString(String name, Context context, String key, String defaultValue) {
        Object value = prefs(name, context).getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static void putString(String name, Context context, String key, String value) {
        prefs(name, context).edit().putString(key, value).apply();
    }
}
