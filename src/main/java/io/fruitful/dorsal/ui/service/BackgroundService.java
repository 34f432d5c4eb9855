/*
 * Runs an Android service that reports the device's location to the user's profile. Each start
 * request either stops the service or makes sure a Google API client is connecting or connected.
 * onConnected then requests fused location updates, and each reported fix goes to
 * sendUpdateUserLocation as a profile update. mGoogleApiClient and mLocationRequest are shared by
 * setup, start, stop and destroy, and setupGoogleApiClient must run before startLocationUpdates
 * can use them. onCreate injects mRegisterManger before any command runs.
 */
package io.fruitful.dorsal.ui.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.data.api.params.ProfileUpdateParam;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.entity.Coordinate;
import io.fruitful.dorsal.di.components.DaggerDorsalComponent;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.domain.RegisterManager;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BackgroundService extends Service
    implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

  public static final String ACTION_START = "action_start";
  public static final String ACTION_STOP = "action_stop";

  /**
   * Filled in onCreate through the Dagger component. It must be set before the first location fix
   * arrives, because sendUpdateUserLocation calls it directly.
   */
  @Inject RegisterManager mRegisterManger;

  public static Intent createIntentForStartingService(Context context) {
    Intent intent = new Intent(context, BackgroundService.class);
    intent.setAction(ACTION_START);
    return intent;
  }

  public static Intent createIntentForStopService(Context context) {
    Intent intent = new Intent(context, BackgroundService.class);
    intent.setAction(ACTION_STOP);
    return intent;
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * The component is built with an ActivityModule holding null, since a service has no activity to
   * hand over.
   */
  @Override public void onCreate() {
    super.onCreate();
    DaggerDorsalComponent.builder()
        .applicationComponent(((App) getApplicationContext()).getApplicationComponent())
        .activityModule(new ActivityModule(null))
        .build()
        .inject(this);
  }

  /**
   * START_STICKY lets the system restart the service with a null intent. That case logs "null" and
   * falls through to the client setup, so updates resume after a restart.
   */
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    HLog.w("Background service run....." + (intent != null ? intent.getAction() : "null"));
    // A stop request returns START_NOT_STICKY so the system does not bring the service back after
    // stopSelf.
    if (intent != null && ACTION_STOP.equals(intent.getAction())) {
      stopSelf();
      return START_NOT_STICKY;
    }
    // A new client is built only when there is none or the old one is neither connecting nor
    // connected. Repeated start intents therefore do not open parallel connections.
    if (mGoogleApiClient == null || !(mGoogleApiClient.isConnecting()
        || mGoogleApiClient.isConnected())) {
      setupGoogleApiClient();
    }
    return START_STICKY;
  }

  /**
   * Returns true only if a running service has this class's name but a package name other than
   * this app's; the first such match ends the loop.
   */
  private boolean anotherServiceIsRunning() {
    boolean isFound = false;
    ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
        Integer.MAX_VALUE)) {
      if (BackgroundService.class.getName().equals(service.service.getClassName())) {
        if (!service.service.getPackageName().equals(getPackageName())) {
          isFound = true;
          break;
        }
      }
    }
    return isFound;
  }

  /**
   * stopLocationUpdates already removes updates and disconnects when connected and permitted; the
   * outer disconnect also covers a client that is still connecting or lacks permission.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (mGoogleApiClient != null) {
      stopLocationUpdates();
      mGoogleApiClient.disconnect();
    }
  }

  /**
   * Wraps the fix in a Coordinate and sends its toString form as the profile's coordinate. The
   * request runs on the io scheduler and its result is observed on the main thread. Success is
   * ignored and errors are only printed, so a failed update is not retried.
   */
  private void sendUpdateUserLocation(double latitude, double longitude) {
    ProfileUpdateParam mParam = new ProfileUpdateParam();

    Coordinate mCoordinate = new Coordinate(latitude, longitude);
    mParam.setCoordinate(mCoordinate.toString());

    mRegisterManger.updateProfile(mParam, null, null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Action1<Response>() {
              @Override
              public void call(Response response) {

              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                throwable.printStackTrace();
              }
            }
        );
  }

  private GoogleApiClient mGoogleApiClient;
  private LocationRequest mLocationRequest;

  /**
   * Without ACCESS_FINE_LOCATION granted, this does nothing and no fixes ever arrive. It needs a
   * connected client, which is why it is called from onConnected.
   */
  protected void startLocationUpdates() {
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest,
          this);
    }
  }

  protected void stopLocationUpdates() {
    if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && (
        ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED)) {
      LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
      mGoogleApiClient.disconnect();
    }
  }

  /**
   * Each call replaces the client and request. Updates come at most every 30 s and nominally every
   * 60 s, only after the device moves at least 500 m. connect() is asynchronous, and the result
   * comes back through onConnected or onConnectionFailed.
   */
  protected void setupGoogleApiClient() {
    GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
    builder.addConnectionCallbacks(this);
    builder.addOnConnectionFailedListener(this);
    builder.addApi(LocationServices.API);

    mGoogleApiClient = builder.build();

    mLocationRequest = LocationRequest.create()
        .setNumUpdates(Integer.MAX_VALUE)
        .setInterval(60 * 1000)              // 1 minute
        .setFastestInterval(30 * 1000)       // 30 seconds
        .setSmallestDisplacement(500)
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    mGoogleApiClient.connect();
  }

  /**
   * Runs once the client connects, and only from here are location updates requested.
   */
  @Override public void onConnected(Bundle data) {
    HLog.d("Background service location service onConnected ");
    Utils.lookUp(data);
    startLocationUpdates();
  }

  /**
   * Suspension and failure are only logged; the client is not rebuilt until the next start command
   * finds it neither connecting nor connected.
   */
  @Override public void onConnectionSuspended(int cause) {
    HLog.e("Background service onConnectionSuspended " + cause);
  }

  @Override public void onConnectionFailed(ConnectionResult result) {
    HLog.e("Background service onConnectionFailed " + result);
  }

  @Override public void onLocationChanged(Location location) {
    HLog.w("Location changed in background: " + location.getLatitude() + ", " + location
        .getLongitude());

    sendUpdateUserLocation(location.getLatitude(), location.getLongitude());
  }
}
