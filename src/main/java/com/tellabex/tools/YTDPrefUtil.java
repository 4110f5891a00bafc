/*
 * Typed getters and setters over one SharedPreferences file, which is looked up afresh on every
 * call through the context ContextUtil holds.
 */
package com.tellabex.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings of the app, kept in the application's default SharedPreferences file.
 * ContextUtil.init must have run before the first call.
 */
public class YTDPrefUtil {

    private static SharedPreferences prefs() {
        Context context = ContextUtil.getContext();
        // The same file PreferenceManager.getDefaultSharedPreferences opens.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // Missing keys read as an empty string here, and as false from getBoolean(key).
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        // Reading a key with a getter of a different type from the one it was stored with throws
        // ClassCastException.
        return prefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void setValue(String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a read right
        // afterwards sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void setValue(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void setValue(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void removeValue(String key) {
        // After removal, every getter returns its default for this key.
        prefs().edit().remove(key).apply();
    }
}
