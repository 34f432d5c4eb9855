/*
 * Lifts MessageFragment's view model into a lifecycle observer and binds it to the fragment.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class MessageFragment$LightCycleBinder {
  public static void bind(MessageFragment target) {
    target.bind(LightCycles.lift(target.viewModel));
  }
}
