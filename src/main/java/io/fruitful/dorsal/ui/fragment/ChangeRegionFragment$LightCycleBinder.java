/*
 * Wraps the fragment's countryViewModel with LightCycles.lift and binds it to the fragment so it
 * takes part in the fragment's lifecycle.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class ChangeRegionFragment$LightCycleBinder {
  public static void bind(ChangeRegionFragment target) {
    target.bind(LightCycles.lift(target.countryViewModel));
  }
}
