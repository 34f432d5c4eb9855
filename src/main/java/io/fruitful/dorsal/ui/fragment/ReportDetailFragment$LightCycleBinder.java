package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

/**
 * Lifts both injected view models into the fragment's lifecycle. The fields are read when bind
 * runs, so injection must happen first.
 */
public final class ReportDetailFragment$LightCycleBinder {
  /** Bind parameter fields and methods with {@link LightCycles} annotations to ReportDetailFragment. */
  public static void bind(ReportDetailFragment subject) {

    // Field bindings
    subject.bind(
        LightCycles.lift(
          subject.viewModel
        )
    );
    subject.bind(
        LightCycles.lift(
          subject.billingViewModel
        )
    );
  }
}
