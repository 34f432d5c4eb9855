/*
 * Receives notification taps as start commands and parses their "extra" payload. The resulting
 * Notification, or null, goes onto a BehaviorSubject that bound clients reach through LocalBinder.
 * While no client is bound, each start also opens SplashActivity. The subject replays its latest
 * value, so a client that binds later still sees the last notification until
 * flushNotificationStream pushes null.
 */
package io.fruitful.dorsal.notification;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.data.entity.Notification;
import io.fruitful.dorsal.ui.activity.SplashActivity;

import rx.subjects.BehaviorSubject;

public class NotificationService extends Service {

  private boolean isBound = false;

  private String mBoundActivityClass;

  private BehaviorSubject<Object> mNotificationStream = BehaviorSubject.create();

  @Override public int onStartCommand(final Intent intent, int flags, int startId) {
    HLog.i("From Service");
    // Null intents are ignored. START_NOT_STICKY tells the system not to recreate the service
    // after killing it.
    if (intent == null) {
      return Service.START_NOT_STICKY;
    }
    Utils.lookUp(intent.getExtras());

    handleNotification(intent);

    return Service.START_NOT_STICKY;
  }

  @Override public boolean onUnbind(Intent intent) {
    isBound = false;
    return super.onUnbind(intent);
  }

  @Override public IBinder onBind(Intent intent) {
    isBound = true;
    setupWithBoundIntent(intent);
    return new LocalBinder();
  }

  @Override public void onRebind(Intent intent) {
    isBound = true;
    setupWithBoundIntent(intent);
    super.onRebind(intent);
  }

  private void setupWithBoundIntent(Intent intent) {
    // Records the class name of the component named in the binding intent; onBind and onRebind
    // both call this.
    mBoundActivityClass = intent.getComponent().getClassName();
  }

  private void handleNotification(Intent intent) {
    Bundle extras = intent.getExtras();
    Notification notification = NotificationHelper.getNotificationData(extras);

    mNotificationStream.onNext(notification);

    // No activity is listening, so open the app
    if (!isBound) {
      Intent splashScreenIntent = new Intent(this, SplashActivity.class);
      // NEW_TASK is needed to start an activity from a Service context. SINGLE_TOP reuses the
      // splash activity when it is already on top.
      splashScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
          | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(splashScreenIntent);
    }
  }

  public boolean isBound() {
    return isBound;
  }

  public BehaviorSubject<Object> getNotificationStream() {
    return mNotificationStream;
  }

  public void flushNotificationStream() {
    mNotificationStream.onNext(null);
  }

  public class LocalBinder extends Binder {

    public NotificationService getService() {
      return NotificationService.this;
    }
  }
}
