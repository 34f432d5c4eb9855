/*
 * Opens an app's store page and holds one static slot naming the screen to show next.
 * openGooglePlay tries the market: scheme first and falls back to the web store URL when no
 * activity handles it. The ScreenCode constants are the values written to and read from that slot.
 */
package io.fruitful.dorsal.domain;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NavigationManager {
    public static void openGooglePlay(Context context, String url) {
        openGooglePlay(context, url, false);
    }

    public static void openGooglePlay(Context context, String url, boolean openNewTask) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url));
            if (openNewTask) {
                // Android needs this flag to start an activity from a context that is not an
                // Activity; setFlags replaces any flags already on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // Reached only when no installed app handles market: links.
            Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + url));
            if (openNewTask) {
                fallback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(fallback);
        }
    }

    public class ScreenCode {
        public static final int EMPTY = -1000;
        public static final int BACK = -1;
        public static final int ALL_REPORT_FRAGMENT = 0;
        public static final int STATE_ZONE_FRAGMENT = 1;
        public static final int REPORT_DETAIL_FRAGMENT = 2;
        public static final int SUBMIT_FRAGMENT = 3;
        public static final int MESSAGE_FRAGMENT = 4;
        public static final int ADD_LOCATION_FRAGMENT = 5;
        public static final int SETTING_FRAGMENT = 6;
        public static final int EDIT_PROFILE_FRAGMENT = 7;
        public static final int REPORT_PROPERTY_FRAGMENT = 8;
        public static final int REPORT_DETAIL_FRAGMENT_AFTER_SUBMIT = 9;
        public static final int EDIT_REPORT_FRAGMENT = 10;
        public static final int SELECT_COUNTRY_FRAGMENT = 11;
        public static final int LOGIN_ACTIVITY = 12;
        public static final int SUBSCRIPTION_FRAGMENT = 13;
        public static final int REPORT_PROPERTY_DERECTION = 14;
        public static final int HOME_FRAGMENT = 15;
        public static final int CHANGE_PASSWORD = 16;

    }

    /**
     * Shared process-wide; it starts at -1, the same value as ScreenCode.BACK, until a caller sets
     * it.
     */
    private static int nextScreenCode = -1;

    public static void setNextScreenCode(int screenCode) {
        nextScreenCode = screenCode;
    }

    public static int getNextScreenCode() {
        return nextScreenCode;
    }

    public static void clearScreenCode() {
        // EMPTY (-1000) lies outside the screen codes, which run from -1 to 16.
        setNextScreenCode(ScreenCode.EMPTY);
    }
}
