/*
 * Each method opens the private preferences file named PREFS_NAME through the given context and
 * reads or writes one key of one type. A getter returns its defaultValue when the key is absent,
 * so callers need no separate contains check.
 */
package io.fruitful.dorsal.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values in the app's own preferences file. Writes use apply(), so a read right after a
 * write already sees the new value.
 */
public class PrefsUtils {

    /**
     * This is the same file name SharedPrefsUtil uses, so values written there and here share one
     * store and one key space.
     */
    private static final String PREFS_NAME = "io.fruitful.dorsal.prefs";

    /**
     * The context only opens the file. Any context of the app reaches the same file.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return getPreferences(context).contains(key);
    }

    public static void removeKey(Context context, String key) {
        // Removing a key that is not stored changes nothing. A later getter then returns its
        // default again.
        getPreferences(context).edit().remove(key).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // A key that holds a value of another type makes SharedPreferences throw
        // ClassCastException instead of returning the default.
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void setInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static void setLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
