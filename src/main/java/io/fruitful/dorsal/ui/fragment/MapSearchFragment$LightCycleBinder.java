/*
 * Lifts the map search fragment's search view model into a lifecycle observer and binds it to the
 * fragment.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class MapSearchFragment$LightCycleBinder {
  public static void bind(MapSearchFragment target) {
    target.bind(LightCycles.lift(target.mSearchViewModel));
  }
}
