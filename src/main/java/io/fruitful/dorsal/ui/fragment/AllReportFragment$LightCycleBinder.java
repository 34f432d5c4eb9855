/*
 * Binds the fragment's billing view model to its lifecycle through LightCycles.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class AllReportFragment$LightCycleBinder {
  public static void bind(final AllReportFragment target) {
    target.bind(LightCycles.lift(target.billingViewModel));
  }
}
