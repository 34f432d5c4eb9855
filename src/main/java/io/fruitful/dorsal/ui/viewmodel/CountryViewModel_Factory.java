/*
 * Dagger factory that builds CountryViewModel from providers of the activity context,
 * RegionManager and RegisterManager. The view model's navigator field is not set here; the binder
 * must set it afterwards.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.domain.RegionManager;
import io.fruitful.dorsal.domain.RegisterManager;

import javax.inject.Provider;

public final class CountryViewModel_Factory implements Factory<CountryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RegionManager> regionManagerProvider;

  private final Provider<RegisterManager> registerManagerProvider;

  public CountryViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    this.contextProvider = contextProvider;
    this.regionManagerProvider = regionManagerProvider;
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public CountryViewModel get() {
    // Calls each provider once per get(), so each call returns a new view model; whether the
    // dependencies are shared depends on the providers.
    return newInstance(contextProvider.get(), regionManagerProvider.get(), registerManagerProvider.get());
  }

  public static CountryViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    return new CountryViewModel_Factory(contextProvider, regionManagerProvider, registerManagerProvider);
  }

  /**
   * Builds the view model directly from given instances, bypassing the providers.
   */
  public static CountryViewModel newInstance(Context context, RegionManager regionManager, RegisterManager registerManager) {
    return new CountryViewModel(context, regionManager, registerManager);
  }
}
