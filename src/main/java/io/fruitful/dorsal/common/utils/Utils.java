package io.fruitful.dorsal.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.fruitful.dorsal.common.utils.log.HLog;

public class Utils {

    private static final long SCREEN_ON_MILLIS = 5000;

    /**
     * Hides the soft keyboard from whatever view of the activity has focus. Does nothing for a
     * null activity or when no view has focus.
     */
    public static void hideKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            hideKeyBoard(activity, view);
        }
    }

    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the soft keyboard for the view that has or next takes focus.
     */
    public static void showKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Turns the screen on for a few seconds, so an incoming notification is seen. The wake lock
     * releases itself after SCREEN_ON_MILLIS.
     */
    @SuppressWarnings("deprecation")
    public static void lightUpScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm.isInteractive()) {
            return;
        }
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "dorsal:notification");
        wakeLock.acquire(SCREEN_ON_MILLIS);
    }

    /**
     * Logs every key and value of the bundle, for debugging what an intent or callback carried.
     */
    public static void lookUp(Bundle bundle) {
        if (bundle == null) {
            HLog.d("Bundle: null");
            return;
        }
        for (String key : bundle.keySet()) {
            HLog.d("Bundle: " + key + " = " + bundle.get(key));
        }
    }
}
