/*
 * Entry point that hooks this fragment's view model into its lifecycle callbacks through
 * LightCycle.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class SelectReportPropertyFragment$LightCycleBinder {
  public static void bind(SelectReportPropertyFragment target) {
    target.bind(LightCycles.lift(target.mViewModel));
  }
}
