package io.fruitful.dorsal.ui.activity;

import com.soundcloud.lightcycle.LightCycles;

public final class ActiveCodeActivity$LightCycleBinder {
  // Binds the view model's light cycle to the activity.
  public static void bind(ActiveCodeActivity target) {
    target.bind(LightCycles.lift(target.mViewModel));
  }
}
