/*
 * Lifts the profile and billing view models into lifecycle observers and binds both to the
 * fragment, profile first.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class ProfileFragment$LightCycleBinder {
  public static void bind(ProfileFragment target) {
    target.bind(LightCycles.lift(target.profileViewModel));
    target.bind(LightCycles.lift(target.billingViewModel));
  }
}
