// Stand-in for SoundCloud LightCycle (not available here): keeps the light cycles bound to an
// activity and forwards every callback to them in binding order. Only the members this app calls.
package com.soundcloud.lightcycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class ActivityLightCycleDispatcher<HostType extends Activity>
        implements LightCycleDispatcher<ActivityLightCycle<HostType>>, ActivityLightCycle<HostType> {

    private final List<ActivityLightCycle<HostType>> lightCycles = new ArrayList<>();

    @Override
    public void bind(ActivityLightCycle<HostType> lightCycle) {
        lightCycles.add(lightCycle);
    }

    @Override
    public void onCreate(HostType host, Bundle bundle) {
        for (ActivityLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onCreate(host, bundle);
        }
    }

    @Override
    public void onNewIntent(HostType host, Intent intent) {
        for (ActivityLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onNewIntent(host, intent);
        }
    }

    @Override
    public void onStart(HostType host) {
        for (ActivityLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onStart(host);
        }
    }

    @Override
    public void onResume(HostType host) {
        for (ActivityLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onResume(host);
        }
    }

    /**
     * Stops at the first light cycle that consumes the item.
     */
    @Override
    public boolean onOptionsItemSelected(HostType host, MenuItem item) {
        for (ActivityLightCycle<HostType> lightCycle : lightCycles) {
            if (lightCycle.onOptionsItemSelected(host, item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause(HostType host) {
        for (ActivityLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onPause(host);
        }
    }

    @Override
    public void onStop(HostType host) {
        for (ActivityLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onStop(host);
        }
    }

    @Override
    public void onSaveInstanceState(HostType host, Bundle bundle) {
        for (ActivityLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onSaveInstanceState(host, bundle);
        }
    }

    @Override
    public void onRestoreInstanceState(HostType host, Bundle bundle) {
        for (ActivityLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onRestoreInstanceState(host, bundle);
        }
    }

    @Override
    public void onDestroy(HostType host) {
        for (ActivityLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onDestroy(host);
        }
    }
}
