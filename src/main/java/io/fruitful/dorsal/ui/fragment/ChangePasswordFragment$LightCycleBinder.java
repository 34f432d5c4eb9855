/*
 * Binds the fragment's settings view model to its lifecycle through LightCycles.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class ChangePasswordFragment$LightCycleBinder {
  public static void bind(final ChangePasswordFragment target) {
    target.bind(LightCycles.lift(target.mViewModel));
  }
}
