// Stand-in for Firebase Analytics (not available here): nothing is sent anywhere; logged events are
// kept in memory for the life of the process, readable through getLoggedEvents(). Only the members
// this app calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";

        protected Event() {
        }
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";

        protected Param() {
        }
    }

    private static FirebaseAnalytics sInstance;

    private static final List<Pair<String, Bundle>> EVENTS = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    /** Keeps the event name with a copy of its parameters. */
    public void logEvent(String name, Bundle params) {
        synchronized (EVENTS) {
            EVENTS.add(Pair.create(name, params == null ? null : new Bundle(params)));
        }
    }

    /**
     * Stand-in only: the events logged so far, oldest first.
     */
    public static List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
