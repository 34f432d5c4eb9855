/*
 * Entry point for deep-link URIs, routed by the first path segment, compared without regard to
 * case. "resetpassword" passes the code query parameter on to ResetPasswordActivity; "r" with a
 * second segment opens MainActivity with that segment as reportId; "subscribe" starts the
 * notification subscription service. Any other path, or no path at all, goes to SplashActivity. A
 * missing Intent or data URI just finishes.
 */
package io.fruitful.dorsal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.notification.NotificationHelper;

import java.util.List;

public class SchemaActivity extends Activity {

  private static final String REPORT_SHORT_PATH = "r";
  private static final String PATH_SUBSCRIBE = "subscribe";
  private static final String RESET_PASSWORD = "resetpassword";
  private static final String CODE = "code";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Intent intent = getIntent();
    if (intent == null || intent.getData() == null) {
      finish();
      return;
    }

    final Uri uri = intent.getData();
    final List<String> paths = uri.getPathSegments();
    // For /resetpassword?code=abc the extra is "abc"; if the parameter is absent, null is stored.
    if (!CollectionUtils.isEmpty(paths) && RESET_PASSWORD.equalsIgnoreCase(paths.get(0))) {
      Bundle bundle = new Bundle();
      bundle.putString(CODE, uri.getQueryParameter(CODE));

      Intent i = new Intent(SchemaActivity.this, ResetPasswordActivity.class);
      i.putExtras(bundle);
      startActivity(i);

      finish();
      return;
    }

    if (!CollectionUtils.isEmpty(paths) && REPORT_SHORT_PATH.equalsIgnoreCase(paths.get(0))) {

      // For /r/42, paths is ["r", "42"], so reportId is "42"; a bare /r takes neither this branch
      // nor any later one.
      if( paths.size() > 1) {
        /** start main activity **/
        final Bundle extras = new Bundle();
        extras.putString("reportId", paths.get(1));

        final Intent gotoMainActivity = new Intent(this, MainActivity.class);
        gotoMainActivity.putExtras(extras);
        startActivity(gotoMainActivity);

        finish();
      }
      return;
    }

    if (!CollectionUtils.isEmpty(paths) && PATH_SUBSCRIBE.equalsIgnoreCase(paths.get(0))) {
      // The subscription Intent comes from NotificationHelper and runs as a service, so no screen
      // is opened for this path.
      final Intent toNotificationService = NotificationHelper.createNotificationSubscription(this);
      startService(toNotificationService);
      finish();
      return;
    }

    // Fallback for unmatched paths: the app opens normally through the splash screen.
    startActivity(new Intent(this, SplashActivity.class));
    finish();
  }
}
