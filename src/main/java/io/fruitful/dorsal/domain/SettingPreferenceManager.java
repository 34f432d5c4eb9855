package io.fruitful.dorsal.domain;

import android.content.Context;
import android.content.SharedPreferences;

import io.fruitful.dorsal.App;

/**
 * Process-wide singleton for settings kept on the device only, in their own preferences file so
 * that clear() leaves the token and profile alone.
 */
public class SettingPreferenceManager {

    private static final String SETTING_SHARED_PREF = "dorsal_setting";

    private static final String SHOW_OFFICIAL_REPORT_ONLY = "showOfficialReportOnly";
    private static final String COMPLETED_NOTIFICATION_SETTING = "completedNotificationSetting";
    private static final String AGREE_TNC = "agreeTnc";
    private static final String SHOW_SUBSCRIPTION_INTRO = "showSubscriptionIntro";

    private static SettingPreferenceManager sSingleton;

    private SharedPreferences sharedPreferences;

    /**
     * Requires App.getInstance() to be ready.
     */
    SettingPreferenceManager() {
        sharedPreferences = App.getInstance()
                .getSharedPreferences(SETTING_SHARED_PREF, Context.MODE_PRIVATE);
    }

    public static SettingPreferenceManager getInstance() {
        if (sSingleton == null) {
            sSingleton = new SettingPreferenceManager();
        }
        return sSingleton;
    }

    public void saveOfficialReportOnly(boolean officialOnly) {
        sharedPreferences.edit().putBoolean(SHOW_OFFICIAL_REPORT_ONLY, officialOnly).apply();
    }

    /**
     * False until saveOfficialReportOnly(true), so all reports show by default.
     */
    public boolean isShowOfficialReportOnly() {
        return sharedPreferences.getBoolean(SHOW_OFFICIAL_REPORT_ONLY, false);
    }

    public void saveCompletedNotificationSetting(boolean completed) {
        sharedPreferences.edit().putBoolean(COMPLETED_NOTIFICATION_SETTING, completed).apply();
    }

    public boolean hasCompletedNotificationSetting() {
        return sharedPreferences.getBoolean(COMPLETED_NOTIFICATION_SETTING, false);
    }

    /**
     * Records that the user accepted the terms and conditions.
     */
    public void agreeTnc() {
        sharedPreferences.edit().putBoolean(AGREE_TNC, true).apply();
    }

    /**
     * Records that the subscription intro has been shown.
     */
    public void showSubscriptionIntro() {
        sharedPreferences.edit().putBoolean(SHOW_SUBSCRIPTION_INTRO, true).apply();
    }

    public boolean hasShownSubscriptionIntro() {
        return sharedPreferences.getBoolean(SHOW_SUBSCRIPTION_INTRO, false);
    }

    /**
     * Drops every flag above, so each one reads its default again.
     */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
