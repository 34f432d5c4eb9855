/*
 * Dagger factory for MyMessageViewModel: each get() call pulls a fresh ReportManager from the
 * injected provider and hands it to newInstance, so every call builds a new view model; create and
 * newInstance are static entry points for wiring code.
 */
package io.fruitful.dorsal.ui.viewmodel;

import dagger.internal.Factory;

import io.fruitful.dorsal.domain.ReportManager;

import javax.inject.Provider;

public final class MyMessageViewModel_Factory implements Factory<MyMessageViewModel> {
  private final Provider<ReportManager> reportManagerProvider;

  public MyMessageViewModel_Factory(Provider<ReportManager> reportManagerProvider) {
    this.reportManagerProvider = reportManagerProvider;
  }

  @Override
  public MyMessageViewModel get() {
    return newInstance(reportManagerProvider.get());
  }

  public static MyMessageViewModel_Factory create(Provider<ReportManager> reportManagerProvider) {
    return new MyMessageViewModel_Factory(reportManagerProvider);
  }

  public static MyMessageViewModel newInstance(ReportManager reportManager) {
    return new MyMessageViewModel(reportManager);
  }
}
