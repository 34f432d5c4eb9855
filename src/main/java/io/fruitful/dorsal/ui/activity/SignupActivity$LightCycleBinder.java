/*
 * Wraps the activity's sign-up view model with LightCycles.lift and binds the result to the
 * activity, so the view model is attached to the activity's lifecycle.
 */
package io.fruitful.dorsal.ui.activity;

import com.soundcloud.lightcycle.LightCycles;

public final class SignupActivity$LightCycleBinder {
  public static void bind(SignupActivity activity) {
    activity.bind(LightCycles.lift(activity.signupViewModel));
  }
}
