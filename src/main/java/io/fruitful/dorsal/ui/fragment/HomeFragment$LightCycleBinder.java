/*
 * Attaches SearchFragment's lifecycle bindings first, then lifts the state and billing view models
 * so they follow this fragment's lifecycle.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class HomeFragment$LightCycleBinder {
  public static void bind(HomeFragment target) {
    SearchFragment$LightCycleBinder.bind(target);
    target.bind(LightCycles.lift(target.stateViewModel));
    target.bind(LightCycles.lift(target.billingViewModel));
  }
}
