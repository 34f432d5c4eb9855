/*
 * Each check compares Build.VERSION.SDK_INT with a platform version code using >=. A newer release
 * therefore also returns true.
 */
package io.fruitful.dorsal.common.utils;

import android.os.Build;

/**
 * Whether the device runs at least the named Android release.
 */
public class OSUtils {

    /**
     * True on API level 16 and on every later level.
     */
    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasJellyBeanMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasMarshmallow() {
        // True from API level 23, so a device on 24 passes as well.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
