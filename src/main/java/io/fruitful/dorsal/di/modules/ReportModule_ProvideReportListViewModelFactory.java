/*
 * Supplies ReportListViewModel instances to Dagger by forwarding to
 * ReportModule.provideReportListViewModel. On each call, get() pulls a Context and an Api from its
 * two providers and passes them, with the stored module, to the static helper, which rejects a
 * null result.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.ui.viewmodel.ReportListViewModel;

import javax.inject.Provider;

public final class ReportModule_ProvideReportListViewModelFactory implements Factory<ReportListViewModel> {
  private final ReportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  public ReportModule_ProvideReportListViewModelFactory(ReportModule module, Provider<Context> contextProvider, Provider<Api> apiProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportListViewModel get() {
    // Both providers are queried on every call, context first and then api, so nothing is cached
    // here; any reuse depends on how those bindings are scoped.
    return provideReportListViewModel(module, contextProvider.get(), apiProvider.get());
  }

  public static ReportModule_ProvideReportListViewModelFactory create(ReportModule module, Provider<Context> contextProvider, Provider<Api> apiProvider) {
    return new ReportModule_ProvideReportListViewModelFactory(module, contextProvider, apiProvider);
  }

  public static ReportListViewModel provideReportListViewModel(ReportModule instance, Context context, Api api) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportListViewModel(context, api));  
  }
}
