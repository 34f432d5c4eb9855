/*
 * Static wrappers that pass straight through to Android platform calls on the given activity, or
 * to the NotificationChannel constructor; none of them adds checks or keeps state.
 */
package io.fruitful.dorsal.ui.view;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.activity.MediaActivity;

public final class ApiModelHelper {

  /**
   * Returns the platform's grant result for the permission, either
   * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
   */
  public static int checkPermission(MediaActivity act, String permission) {
      return act.checkSelfPermission(permission);
  }

  /**
   * The flag goes to the three-argument registerReceiver overload; the returned Intent is the
   * current sticky broadcast matching the filter, or null.
   */
  public static Intent registerReceiver(MainActivity act, BroadcastReceiver receiver, IntentFilter filter, int flag) {
      return act.registerReceiver(receiver, filter, flag);
  }

  public static void requestPermissions(MediaActivity activity, String[] permissions, int requestCode) {
      activity.requestPermissions(permissions, requestCode);
  }

  public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
      return new NotificationChannel(id, name, importance);
  }
}
