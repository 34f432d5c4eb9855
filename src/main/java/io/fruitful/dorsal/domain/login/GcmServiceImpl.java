/*
 * Asks Firebase Messaging for the device's registration token, passes it to the AppsFlyer
 * library's uninstall tracking, and emits it as a single value before completing.
 */
package io.fruitful.dorsal.domain.login;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import rx.Observable;

public class GcmServiceImpl implements GcmService {

  private Context context;

  @Inject
  public GcmServiceImpl(Context context) {
    this.context = context;
  }

  @Override public Observable<String> getGcmRegistrationId() {
    // Each subscription starts a new token request. The task listener runs later, so onNext and
    // onCompleted arrive asynchronously.
    return Observable.create(subscriber -> {
      FirebaseMessaging.getInstance().getToken()
          .addOnCompleteListener(new OnCompleteListener<String>() {
            @Override public void onComplete(Task<String> task) {
              // The failure cause is only logged. Neither branch calls onError, so subscribers
              // cannot tell the fixed string "AndroidGcmId" from a real token by the stream's
              // signals.
              if (!task.isSuccessful()) {
                // Fall back to a placeholder id so the stream still emits
                subscriber.onNext("AndroidGcmId");
                Log.w("DORSAL", "getInstanceId failed", task.getException());
                subscriber.onCompleted();
                return;
              }
              // Get the FCM registration token
              String token = task.getResult();

              //Sending token to AppsflyerLib
              AppsFlyerLib.getInstance()
                  .updateServerUninstallToken(context.getApplicationContext(), token);

              Log.d("DORSAL FCM TOKEN", token);
              subscriber.onNext(token);
              subscriber.onCompleted();
            }
          });
    });
  }
}
