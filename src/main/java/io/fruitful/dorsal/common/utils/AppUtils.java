/*
 * Keeps app-rating and onboarding state in preferences through PrefsUtils: a capped app-open
 * counter, a capped subscription counter, the time a rate-later choice was made, the chosen rate
 * type, a first-seen start date and an add-location guide flag. Choosing rate now or no thanks
 * clears the open counter, start date and rate-later time, after which getStartDate records a
 * fresh start date on its next call.
 */
package io.fruitful.dorsal.common.utils;

import android.content.Context;

public class AppUtils {
    private final static String ARG_SUBS_COUNT = "app_sub_count";

    public static final int RATE_TYPE_NONE = 0;
    public static final int RATE_TYPE_NOW = 1;
    public static final int RATE_TYPE_LATER = 2;
    public static final int RATE_TYPE_NO_THANKS = 3;

    public static void increaseOpenAppCount(Context context) {
        final String PREF_NAME = "open_app";
        int count = getOpenAppCount(context);
        // Counting stops once the stored value passes 20, so the highest value ever written is 21:
        // a count of 20 becomes 21, while 21 stays 21.
        if (count > 20) return;
        count++;
        PrefsUtils.setInt(context, PREF_NAME, count);
    }

    public static void increaseAppSubscriptionCount(Context context) {
        final String PREF_NAME = ARG_SUBS_COUNT;
        int count = getAppSubscriptionCount(context);
        // Same cap pattern with a limit of 2, so the stored subscription count never goes above 3.
        if (count > 2) return;
        count++;
        PrefsUtils.setInt(context, PREF_NAME, count);
    }

    public static int getOpenAppCount(Context context) {
        final String PREF_NAME = "open_app";
        return PrefsUtils.getInt(context, PREF_NAME, 0);
    }

    public static int getAppSubscriptionCount(Context context) {
        return PrefsUtils.getInt(context, ARG_SUBS_COUNT, 0);
    }

    public static void saveRateLaterTime(Context context) {
        final String PREF_NAME = "rate_later_time";
        PrefsUtils.setLong(context, PREF_NAME, System.currentTimeMillis());
    }

    public static long getRateLaterTime(Context context) {
        final String PREF_NAME = "rate_later_time";
        // Without a saved value this returns the current time, so an unset rate-later time reads
        // as just now.
        return PrefsUtils.getLong(context, PREF_NAME, System.currentTimeMillis());
    }

    public static void setRateType(Context context, int rateType) {
        final String PREF_NAME = "rate_type";
        PrefsUtils.setInt(context, PREF_NAME, rateType);

        // RATE_TYPE_LATER and RATE_TYPE_NONE leave these keys in place; only these two choices
        // remove them.
        if (rateType == RATE_TYPE_NO_THANKS || rateType == RATE_TYPE_NOW) {
            PrefsUtils.removeKey(context, "start_date");
            PrefsUtils.removeKey(context, "open_app");
            PrefsUtils.removeKey(context, "rate_later_time");
        }
    }

    public static int getRateType(Context context) {
        return PrefsUtils.getInt(context, "rate_type", 0);
    }

    public static long getStartDate(Context context) {
        final String PREF_NAME = "start_date";
        // The first call stores the current time, so later calls return that first-call time
        // rather than now.
        if (!PrefsUtils.contains(context, PREF_NAME)) {
            PrefsUtils.setLong(context, PREF_NAME, System.currentTimeMillis());
        }
        return PrefsUtils.getLong(context, PREF_NAME, System.currentTimeMillis());
    }

    public static boolean isGuidedOnAddLocation(Context context) {
        return PrefsUtils.getBoolean(context, "add_location_guide", false);
    }

    public static void setGuideOnAddLocation(Context context, boolean guided) {
        // Clearing removes the key instead of writing false; isGuidedOnAddLocation then falls back
        // to its default of false.
        if (!guided) {
            PrefsUtils.removeKey(context, "add_location_guide");
        } else {
            PrefsUtils.setBoolean(context, "add_location_guide", guided);
        }
    }
}
