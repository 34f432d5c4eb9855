// Stand-in for Firebase Cloud Messaging (not available here): a started service that hands each
// delivered message to onMessageReceived. A run delivers one by starting the service with action
// com.google.firebase.MESSAGING_EVENT (or com.google.android.c2dm.intent.RECEIVE) and the message's
// data as string extras, or by calling onMessageReceived with a RemoteMessage. The message is handled
// on the thread that starts the service. Only the members this app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Data messages (message_type absent or "gcm") go to onMessageReceived; the service then stops
     * itself when no later start is pending.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null
                && (ACTION_MESSAGING_EVENT.equals(intent.getAction()) || ACTION_RECEIVE.equals(intent.getAction()))) {
            String type = intent.getStringExtra("message_type");
            if (type == null || "gcm".equals(type)) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    /** Does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
