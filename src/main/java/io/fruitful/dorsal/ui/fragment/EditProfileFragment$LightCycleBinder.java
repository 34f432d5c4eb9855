package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class EditProfileFragment$LightCycleBinder {
  public static void bind(EditProfileFragment target) {
    // Binds viewModel to the fragment lifecycle. It must be injected before this call.
    target.bind(LightCycles.lift(target.viewModel));
  }
}
