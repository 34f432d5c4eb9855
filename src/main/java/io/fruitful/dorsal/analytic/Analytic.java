/*
 * Sends the app's analytics events to Firebase. Every event is logged as a SELECT_CONTENT event,
 * with the action as content type, an item name and a numeric item id. A single instance is shared
 * across the process and must be created with initialize before getInstance is used, because
 * getInstance throws until then. The helper methods fill in fixed action and item pairs and then
 * delegate to logEvent.
 */
package io.fruitful.dorsal.analytic;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.domain.login.ProfileManager;

public class Analytic {

    private static Analytic instance;
    private FirebaseAnalytics sAnalytics;

    public static Analytic getInstance() {
        if (instance == null)
            throw new IllegalStateException("You must call initialize before using.");
        return instance;
    }

    private Analytic(Context context) {
        sAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Each call builds a new instance and replaces any earlier one, so calling it twice is
     * harmless but not skipped.
     */
    public static final void initialize(Context context) {
        instance = new Analytic(context);
    }

    /**
     * The id is sent as text, so reportId 42 arrives as item id "42". Helpers that have no real id
     * pass 0.
     */
    public void logEvent(String actionName, String itemName, int id) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(id));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, actionName);
        sAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void logClickSubscribe() {
        logEvent(AnalyticConstants.ACTION_CLICK, AnalyticConstants.SUBSCRIPTION, 0);
    }

    public void logNormalScreen(String title) {
        logEvent(AnalyticConstants.ACTION_SCREEN, title, 0);
    }

    public void logReportScreen(int reportId) {
        logEvent(AnalyticConstants.ACTION_SCREEN, AnalyticConstants.REPORT_DETAIL, reportId);
    }

    public void logOpenApp() {
        ProfileManager profileManager = ProfileManager.getInstance();
        Account currentAccount = profileManager.getAccount();
        Country currentCountry = profileManager.getCountry();
        // No event is logged without an account. A missing country still logs the event, with a
        // null item name and the account id as item id.
        if (currentAccount == null) {
            return;
        }
        logEvent(AnalyticConstants.OPEN_APP,
                currentCountry == null ? null : currentCountry.getName(),
                currentAccount.getId());
    }
}
