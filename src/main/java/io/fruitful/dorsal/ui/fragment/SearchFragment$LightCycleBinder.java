/*
 * Entry point that hooks the search view model into the fragment's lifecycle callbacks through
 * LightCycle.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class SearchFragment$LightCycleBinder {
  public static void bind(SearchFragment target) {
    // Reads the package-private injected field, so injection must already have set it when this
    // runs.
    target.bind(LightCycles.lift(target.searchViewModel));
  }
}
