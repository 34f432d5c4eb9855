/*
 * Supplies ReportManager instances to Dagger by resolving the Api provider and handing that Api to
 * ReportModule.provideReportManager through a static helper.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.ReportManager;

import javax.inject.Provider;

public final class ReportModule_ProvideReportManagerFactory implements Factory<ReportManager> {
  private final ReportModule module;

  private final Provider<Api> apiProvider;

  public ReportModule_ProvideReportManagerFactory(ReportModule module, Provider<Api> apiProvider) {  
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportManager get() {
    return provideReportManager(module, apiProvider.get());
  }

  public static ReportModule_ProvideReportManagerFactory create(ReportModule module, Provider<Api> apiProvider) {
    return new ReportModule_ProvideReportManagerFactory(module, apiProvider);
  }

  public static ReportManager provideReportManager(ReportModule instance, Api api) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null provision fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideReportManager(api));  
  }
}
