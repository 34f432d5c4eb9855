// Stand-in for SoundCloud LightCycle (not available here): keeps the light cycles bound to a support
// fragment and forwards every callback to them in binding order. Only the members this app calls.
package com.soundcloud.lightcycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportFragmentLightCycleDispatcher<HostType extends Fragment>
        implements LightCycleDispatcher<SupportFragmentLightCycle<HostType>>, SupportFragmentLightCycle<HostType> {

    private final List<SupportFragmentLightCycle<HostType>> lightCycles = new ArrayList<>();

    @Override
    public void bind(SupportFragmentLightCycle<HostType> lightCycle) {
        lightCycles.add(lightCycle);
    }

    @Override
    public void onAttach(HostType host, Activity activity) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onAttach(host, activity);
        }
    }

    @Override
    public void onCreate(HostType host, Bundle bundle) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onCreate(host, bundle);
        }
    }

    @Override
    public void onViewCreated(HostType host, View view, Bundle savedInstanceState) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onViewCreated(host, view, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(HostType host, Bundle bundle) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onActivityCreated(host, bundle);
        }
    }

    @Override
    public void onStart(HostType host) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onStart(host);
        }
    }

    @Override
    public void onResume(HostType host) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onResume(host);
        }
    }

    /**
     * Stops at the first light cycle that consumes the item.
     */
    @Override
    public boolean onOptionsItemSelected(HostType host, MenuItem item) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            if (lightCycle.onOptionsItemSelected(host, item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause(HostType host) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onPause(host);
        }
    }

    @Override
    public void onStop(HostType host) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onStop(host);
        }
    }

    @Override
    public void onSaveInstanceState(HostType host, Bundle bundle) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onSaveInstanceState(host, bundle);
        }
    }

    @Override
    public void onDestroyView(HostType host) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onDestroyView(host);
        }
    }

    @Override
    public void onDestroy(HostType host) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onDestroy(host);
        }
    }

    @Override
    public void onDetach(HostType host) {
        for (SupportFragmentLightCycle<HostType> lightCycle : lightCycles) {
            lightCycle.onDetach(host);
        }
    }
}
