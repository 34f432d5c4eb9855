/*
 * Reads the app version, OS level and release name, Build identity fields, the default language
 * and time zone, and the Android ID. Each Build, locale and time zone getter wraps its lookup in a
 * catch-all and returns null if the lookup throws. getVersion returns null when the package lookup
 * fails, and getAndroidId keeps a fixed fallback string. AppVersion bundles the package's version
 * name and code into one object that has getters only.
 */
package io.fruitful.dorsal.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {

    /**
     * Looks up the calling app's own package with no extra flags; the result is null if the
     * package manager reports the package missing.
     */
    public static AppVersion getVersion(Context context) {
        AppVersion v = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            v = new AppVersion(pInfo.versionName, pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return v;
    }

    /**
     * SDK_INT is the numeric API level, while getOSName returns the user-visible release string.
     */
    public static int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOSName() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceCode() {
        String s = null;
        try {
            s = Build.DEVICE;
        } catch (Exception e) {

        }
        return s;
    }

    public static String getDeviceModel() {
        String s = null;
        try {
            s = Build.MODEL;
        } catch (Exception e) {

        }
        return s;
    }

    public static String getDeviceSerial() {
        String s = null;
        try {
            s =Build.SERIAL;
        } catch (Exception e) {

        }
        return s;
    }

    public static String getDeviceDisplay() {
        String s = null;
        try {
            s = Build.DISPLAY;
        } catch (Exception e) {

        }
        return s;
    }

    public static String getDeviceManufacturer() {
        String s = null;
        try {
            s = Build.MANUFACTURER;
        } catch (Exception e) {

        }
        return s;
    }

    public static String getDeviceId() {
        String s = null;
        try {
            s = Build.ID;
        } catch (Exception e) {

        }
        return s;
    }

    public static String getDeviceProduct() {
        String s = null;
        try {
            s = Build.PRODUCT;
        } catch (Exception e) {

        }
        return s;
    }

    public static String getSystemLanguage() {
        String s = null;
        try {
            // Returns the language name rendered in the default locale itself, not a language
            // code.
            s = Locale.getDefault().getDisplayLanguage();
        } catch (Exception e) {

        }
        return s;
    }

    public static String getTimezone() {
        String s = null;
        try {
            // Short name of the default time zone without any daylight-saving adjustment, such as
            // a standard-time abbreviation or a GMT offset.
            s = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Exception e) {

        }
        return s;
    }

    public static String getAndroidId(Context context) {
        // Starts with the literal "android_id", so that value is returned if the secure settings
        // lookup throws; a lookup that succeeds may still yield null.
        String s = "android_id";
        try {
            s = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        return s;
    }

    /**
     * Value holder filled once in the constructor; there are no setters.
     */
    public static class AppVersion {
        private String versionName;
        private int versionCode;

        public AppVersion(String versionName, int versionCode) {
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
