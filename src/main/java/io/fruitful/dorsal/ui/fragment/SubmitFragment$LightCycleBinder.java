/*
 * Wires lifecycle dispatch for a SubmitFragment: the MapSearchFragment binding runs first, then
 * both injected view models are lifted and bound.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class SubmitFragment$LightCycleBinder {
  public static void bind(SubmitFragment target) {
    MapSearchFragment$LightCycleBinder.bind(target);
    target.bind(LightCycles.lift(target.mViewModel));
    target.bind(LightCycles.lift(target.mBillingViewModel));
  }
}
