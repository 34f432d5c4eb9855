/*
 * Runs the base class's lifecycle binding first, then lifts the report list and billing view
 * models so they receive this fragment's lifecycle callbacks.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class ReportListFragment$LightCycleBinder {

  public static void bind(ReportListFragment target) {
    SearchFragment$LightCycleBinder.bind(target);
    target.bind(LightCycles.lift(target.reportListViewModel));
    target.bind(LightCycles.lift(target.billingViewModel));
  }
}
