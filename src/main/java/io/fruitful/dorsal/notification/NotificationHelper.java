/*
 * Posts system notifications for push payloads and parses the JSON under the "extra" key into a
 * Notification entity. Tapping a posted notification starts NotificationService with the original
 * extras, which hands the push to the app. On Android O and later, each post first registers the
 * channel.
 */
package io.fruitful.dorsal.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.GsonUtils;
import io.fruitful.dorsal.common.utils.OSUtils;
import io.fruitful.dorsal.data.entity.Notification;

public class NotificationHelper {

  private static final String NOTIFICATION_CHANNEL_ID = "prism-notification-channel";

  public static String getNotificationAlert(Bundle extras, String key) {
    return  extras.getString(key);
  }

  public static Notification getNotificationData(Bundle extras) {
    // Returns null when extras is null or has no "extra" key. Otherwise the string value is parsed
    // as Notification JSON with the Gson from getOriginalGson.
    if (extras != null && extras.containsKey("extra")) {
      String data = extras.getString("extra");
      Notification notification = GsonUtils.getOriginalGson().fromJson(data, Notification.class);

      return notification;
    }
    return null;
  }

  /**
   * Only builds the intent and does not start it. The intent targets NotificationService and
   * carries a "subscription" payload in the same "extra" JSON shape that pushes use.
   */
  public static final Intent createNotificationSubscription(Context context) {
    Intent sub = new Intent(context, NotificationService.class);
    sub.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    Bundle extras = new Bundle();
    extras.putString("extra", "{\"type\":\"subscription\"}");
    sub.putExtras(extras);
    return sub;
  }

  public static void showNotification(Context ctx, Bundle bundle) {
    // The current time, truncated to int, is used both as the notification id and as the
    // PendingIntent request code. Calls at different times therefore usually post separate
    // notifications with separate PendingIntents, each holding its own extras.
    int id = (int) System.currentTimeMillis();
    String alert = getNotificationAlert(bundle, "alert");

    Resources r = ctx.getResources();

    Intent intent = new Intent(ctx, NotificationService.class);
    intent.putExtras(bundle);
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    PendingIntent pendingIntent =
        PendingIntent.getService(ctx, id, intent, PendingIntent.FLAG_IMMUTABLE);

    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(ctx, NOTIFICATION_CHANNEL_ID).setSmallIcon(
            OSUtils.hasLollipop() ? R.drawable.ic_notification : R.drawable.ic_launcher)
            .setContentTitle(r.getString(R.string.app_name))
            .setContentText(alert)
            .setContentIntent(pendingIntent)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true);

    NotificationManager notificationManager =
        (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
      // Creating a channel whose id already exists keeps its importance, so this can run on every
      // post. The id is also the user-visible channel name.
      NotificationChannel channel =
          new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID,
              NotificationManager.IMPORTANCE_DEFAULT);

      channel.enableLights(true);
      channel.enableVibration(true);
      notificationManager.createNotificationChannel(channel);
    }

    notificationManager.notify(id, notificationBuilder.build());
  }
}
