/*
 * Dagger factory for MyReportViewModel: get() asks the provider for a ReportManager on every call
 * and passes it to newInstance, so each call returns a new view model; create and newInstance are
 * static helpers for wiring code.
 */
package io.fruitful.dorsal.ui.viewmodel;

import dagger.internal.Factory;

import io.fruitful.dorsal.domain.ReportManager;

import javax.inject.Provider;

public final class MyReportViewModel_Factory implements Factory<MyReportViewModel> {
  private final Provider<ReportManager> reportManagerProvider;

  public MyReportViewModel_Factory(Provider<ReportManager> reportManagerProvider) {
    this.reportManagerProvider = reportManagerProvider;
  }

  @Override
  public MyReportViewModel get() {
    return newInstance(reportManagerProvider.get());
  }

  public static MyReportViewModel_Factory create(Provider<ReportManager> reportManagerProvider) {
    return new MyReportViewModel_Factory(reportManagerProvider);
  }

  public static MyReportViewModel newInstance(ReportManager reportManager) {
    return new MyReportViewModel(reportManager);
  }
}
