/*
 * Wraps the injected zone view model with LightCycles.lift and passes it to the fragment's bind
 * method.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class StateZoneFragment$LightCycleBinder {
    public static void bind(StateZoneFragment target) {
        target.bind(LightCycles.lift(target.zoneViewModel));
    }
}
