/*
 * Factory that supplies the Report stored in a ReportModule. get() calls the static provideReport,
 * which throws NullPointerException unless the module was built with the report constructor.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.entity.Report;

public final class ReportModule_ProvideReportFactory implements Factory<Report> {
  private final ReportModule module;

  public ReportModule_ProvideReportFactory(ReportModule module) {
    this.module = module;
  }

  @Override
  public Report get() {
    return provideReport(module);
  }

  public static ReportModule_ProvideReportFactory create(ReportModule module) {
    return new ReportModule_ProvideReportFactory(module);
  }

  public static Report provideReport(ReportModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReport());
  }
}
