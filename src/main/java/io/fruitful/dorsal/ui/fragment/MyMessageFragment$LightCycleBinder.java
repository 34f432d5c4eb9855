/*
 * Lifts MyMessageFragment's view model into a lifecycle observer and binds it to the fragment.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class MyMessageFragment$LightCycleBinder {
  public static void bind(MyMessageFragment target) {
    target.bind(LightCycles.lift(target.viewModel));
  }
}
