package io.fruitful.dorsal.ui.activity;

import com.soundcloud.lightcycle.LightCycles;

/**
 * Lifts the view model into the activity's lifecycle callbacks. Call only after injection, while
 * mLoginViewModel is non-null.
 */
public final class LoginActivity$LightCycleBinder {
  public static void bind(LoginActivity target) {
    target.bind(LightCycles.lift(target.mLoginViewModel));
  }
}
