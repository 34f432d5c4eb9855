/*
 * Lifts the direction fragment's mViewModel into a LightCycle and binds it to the fragment so the
 * view model takes part in its lifecycle.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class DirectionFragment$LightCycleBinder {
  public static void bind(DirectionFragment target) {
    target.bind(LightCycles.lift(target.mViewModel));
  }
}
