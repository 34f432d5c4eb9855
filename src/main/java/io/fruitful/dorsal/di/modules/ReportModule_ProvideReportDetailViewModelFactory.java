/*
 * Factory that builds a ReportDetailViewModel from a ReportModule and Context and Api providers.
 * Only the providers are stored at construction. Each get() resolves them and calls the static
 * provideReportDetailViewModel, which has the module create a new view model. That view model
 * receives the module's report, reportId and media list as they stand, so a module built with
 * another constructor passes null or 0.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.ui.viewmodel.ReportDetailViewModel;

import javax.inject.Provider;

public final class ReportModule_ProvideReportDetailViewModelFactory implements Factory<ReportDetailViewModel> {
  private final ReportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  public ReportModule_ProvideReportDetailViewModelFactory(ReportModule module,
      Provider<Context> contextProvider, Provider<Api> apiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportDetailViewModel get() {
    return provideReportDetailViewModel(module, contextProvider.get(), apiProvider.get());
  }

  public static ReportModule_ProvideReportDetailViewModelFactory create(ReportModule module,
      Provider<Context> contextProvider, Provider<Api> apiProvider) {
    return new ReportModule_ProvideReportDetailViewModelFactory(module, contextProvider, apiProvider);
  }

  public static ReportDetailViewModel provideReportDetailViewModel(ReportModule instance,
      Context context, Api api) {
    // Null checking here applies only to the returned view model, not to the report or media
    // fields passed into it.
    return Preconditions.checkNotNullFromProvides(instance.provideReportDetailViewModel(context, api));
  }
}
