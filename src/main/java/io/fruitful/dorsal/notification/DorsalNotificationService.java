/*
 * Handles Firebase data messages by copying the data map into a Bundle. If the "extra" JSON has
 * type "message", the Bundle is rebroadcast as "io.fruitful.dorsal.messageaction"; otherwise it is
 * shown as a notification. Messages that arrive while no user access token exists are dropped, and
 * so are those carrying the "af-uinstall-tracking" key.
 */
package io.fruitful.dorsal.notification;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.fruitful.dorsal.data.entity.Notification;
import io.fruitful.dorsal.domain.login.AccessTokenManager;

import java.util.Map;

public class DorsalNotificationService extends FirebaseMessagingService {

  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    if (!AccessTokenManager.getInstance().hasToken()) {
      return;
    }

    // AppsFlyer uninstall-tracking pushes are silent
    if (remoteMessage.getData().containsKey("af-uinstall-tracking")){
      return;
    }

    final Bundle bundle = new Bundle();
    Map<String, String> extras = remoteMessage.getData();
    if (extras == null) {
      return;
    }
    // Every value is stored as a String extra, which matches how NotificationHelper reads them
    // with getString.
    for (Map.Entry<String, String> entry : extras.entrySet()) {
      bundle.putString(entry.getKey(), entry.getValue());
    }

    Notification notificationData = NotificationHelper.getNotificationData(bundle);
    if (notificationData == null ||
        !"message".equalsIgnoreCase(notificationData.getType())) {
      NotificationHelper.showNotification(this, bundle);
      return;
    }

    Intent i = new Intent("io.fruitful.dorsal.messageaction");
    i.setPackage(getPackageName());
    i.putExtras(bundle);
    // Because the broadcast is ordered, receivers get it one at a time by priority, and any of
    // them can abort it.
    sendOrderedBroadcast(i, null);
  }
}
