package io.fruitful.dorsal.ui.activity;

import com.soundcloud.lightcycle.LightCycles;

public final class MainActivity$LightCycleBinder {
  // Binds the view model's light cycle to the activity.
  public static void bind(MainActivity target) {
    target.bind(LightCycles.lift(target.mBillingViewModel));
  }
}
