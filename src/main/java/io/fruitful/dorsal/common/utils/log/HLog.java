/*
 * Wraps android.util.Log so that messages at debug, error, info, verbose and warning level are
 * written only while the shared static DEBUG flag is true. Each level has a tagged form and an
 * untagged form that falls back to the static TAG.
 */
package io.fruitful.dorsal.common.utils.log;

import android.util.Log;

public class HLog {
    public static String TAG = "fruitful";
    /**
     * Starts true, so every level logs until enableLog(false) is called; all methods read this one
     * field.
     */
    public static boolean DEBUG = true;

    public static void enableLog(boolean enable) {
        DEBUG = enable;
    }

    public static void d(String tag, String msg) {
        if (DEBUG)
            Log.d(tag, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG)
            Log.e(tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG)
            Log.i(tag, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (DEBUG)
            Log.v(tag, msg);
    }

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (DEBUG) Log.w(tag, msg);
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

}
