/*
 * Routes a push broadcast only when a user access token exists. A payload whose "extra" JSON has
 * type "message" is rebroadcast as an ordered intent limited to this app; anything else becomes a
 * system notification.
 */
package io.fruitful.dorsal.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.data.entity.Notification;
import io.fruitful.dorsal.domain.login.AccessTokenManager;

public class DorsalBroadcastReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context ctx, Intent intent) {
    // This runs before the token check, so the extras reach Utils.lookUp even when the broadcast
    // is then dropped.
    Utils.lookUp(intent.getExtras());
    if (!AccessTokenManager.getInstance().hasToken()) {
      return;
    }

    Bundle extras = intent.getExtras();
    Notification notificationData = NotificationHelper.getNotificationData(extras);
    if (notificationData != null && "message".equalsIgnoreCase(notificationData.getType())) {
      Intent i = new Intent("io.fruitful.dorsal.messageaction");
      // setPackage restricts delivery to receivers inside this app.
      i.setPackage(ctx.getPackageName());
      i.putExtras(extras);
      ctx.sendOrderedBroadcast(i, null);
    } else {
      NotificationHelper.showNotification(ctx, extras);
    }
  }
}
