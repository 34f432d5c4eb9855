/*
 * Lifts the billing view model into a LightCycle and binds it to the fragment's lifecycle.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

// Lightcycles

public final class ReportMapFragment$LightCycleBinder {
  public static void bind(final ReportMapFragment reportMapFragment) {
    reportMapFragment.bind(LightCycles.lift(reportMapFragment.billingViewModel));
  }
}
