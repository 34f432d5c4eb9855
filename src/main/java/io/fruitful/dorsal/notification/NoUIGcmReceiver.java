/*
 * Wakes the screen, then shows a notification for the broadcast's extras. Both steps happen only
 * when a user access token exists.
 */
package io.fruitful.dorsal.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.domain.login.AccessTokenManager;

public class NoUIGcmReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context ctx, Intent intent) {
    if (!AccessTokenManager.getInstance().hasToken()) {
      return;
    }

    // A failure to light the screen is printed and ignored, so the notification is still shown.
    try {
      Utils.lightUpScreen(ctx);
    } catch (Exception e) {
      e.printStackTrace();
    }

    NotificationHelper.showNotification(ctx, intent.getExtras());
  }
}
