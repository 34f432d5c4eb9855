// Stand-in for SoundCloud LightCycle (not available here): the activity lifecycle callbacks a bound
// component receives from its LightCycleAppCompatActivity host. Only the members this app calls.
package com.soundcloud.lightcycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

public interface ActivityLightCycle<HostType extends Activity> {

    void onCreate(HostType host, Bundle bundle);

    void onNewIntent(HostType host, Intent intent);

    void onStart(HostType host);

    void onResume(HostType host);

    boolean onOptionsItemSelected(HostType host, MenuItem item);

    void onPause(HostType host);

    void onStop(HostType host);

    void onSaveInstanceState(HostType host, Bundle bundle);

    void onRestoreInstanceState(HostType host, Bundle bundle);

    void onDestroy(HostType host);
}
