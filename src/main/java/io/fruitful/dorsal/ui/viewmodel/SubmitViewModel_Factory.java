/*
 * Builds SubmitViewModel for Dagger from four providers: Context, SubmitManager, SearchManager and
 * Report. Each get() call reads all four providers and makes a new view model through newInstance,
 * so no instance is shared between calls. create wraps the providers in a factory, and newInstance
 * builds the model directly from given values.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.domain.SearchManager;
import io.fruitful.dorsal.domain.SubmitManager;

import javax.inject.Provider;

public final class SubmitViewModel_Factory implements Factory<SubmitViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SubmitManager> managerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  private final Provider<Report> reportProvider;

  public SubmitViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<SubmitManager> managerProvider,
      Provider<SearchManager> searchManagerProvider,
      Provider<Report> reportProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.reportProvider = reportProvider;
  }

  @Override
  public SubmitViewModel get() {
    // The argument order must match the SubmitViewModel constructor: context, submit manager,
    // search manager, then report.
    return newInstance(
        contextProvider.get(),
        managerProvider.get(),
        searchManagerProvider.get(),
        reportProvider.get());
  }

  public static SubmitViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<SubmitManager> managerProvider,
      Provider<SearchManager> searchManagerProvider,
      Provider<Report> reportProvider) {
    return new SubmitViewModel_Factory(
        contextProvider, managerProvider, searchManagerProvider, reportProvider);
  }

  /** Proxies {@link SubmitViewModel#SubmitViewModel(Context, SubmitManager, SearchManager, Report)} */
  public static SubmitViewModel newInstance(
      Context context,
      SubmitManager manager,
      SearchManager searchManager,
      Report reportParam) {
    return new SubmitViewModel(context, manager, searchManager, reportParam);
  }
}
