/*
 * Dagger factory that builds FilterViewModel from providers of the application context,
 * StaticDataManager and the filter selection listener. The factory only passes them to the
 * constructor. setFilter must still be called on each instance before it loads data.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.domain.StaticDataManager;
import io.fruitful.dorsal.ui.view.FilterPopup;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<StaticDataManager> staticDataManagerProvider;

  private final Provider<FilterPopup.OnSelectedFilterListener> onSelectedListenerProvider;

  public FilterViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<StaticDataManager> staticDataManagerProvider,
      Provider<FilterPopup.OnSelectedFilterListener> onSelectedListenerProvider) {
    this.contextProvider = contextProvider;
    this.staticDataManagerProvider = staticDataManagerProvider;
    this.onSelectedListenerProvider = onSelectedListenerProvider;
  }

  @Override
  public FilterViewModel get() {
    // Each get() asks every provider once and builds a new view model; whether the dependencies
    // are shared depends on the providers.
    return newInstance(contextProvider.get(), staticDataManagerProvider.get(), onSelectedListenerProvider.get());
  }

  public static FilterViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<StaticDataManager> staticDataManagerProvider,
      Provider<FilterPopup.OnSelectedFilterListener> onSelectedListenerProvider) {
    return new FilterViewModel_Factory(contextProvider, staticDataManagerProvider, onSelectedListenerProvider);
  }

  /**
   * Builds the view model directly from given instances, without going through the providers.
   */
  public static FilterViewModel newInstance(Context context, StaticDataManager staticDataManager, FilterPopup.OnSelectedFilterListener listener) {
    return new FilterViewModel(context, staticDataManager, listener);
  }
}
