/*
 * Builds StateViewModel for Dagger. Each get() call takes a RegionManager and a Country from the
 * providers and creates a new view model through newInstance. The static create wraps the two
 * providers in a factory, and newInstance builds the model straight from given values.
 */
package io.fruitful.dorsal.ui.viewmodel;

import dagger.internal.Factory;

import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.domain.RegionManager;

import javax.inject.Provider;

public final class StateViewModel_Factory implements Factory<StateViewModel> {
  private final Provider<RegionManager> regionManagerProvider;

  private final Provider<Country> countryProvider;

  public StateViewModel_Factory(
      Provider<RegionManager> regionManagerProvider, Provider<Country> countryProvider) {
    this.regionManagerProvider = regionManagerProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public StateViewModel get() {
    return newInstance(
        regionManagerProvider.get(), countryProvider.get());
  }

  public static StateViewModel_Factory create(
      Provider<RegionManager> regionManagerProvider, Provider<Country> countryProvider) {
    return new StateViewModel_Factory(regionManagerProvider, countryProvider);
  }

  /** Proxies {@link StateViewModel#StateViewModel(RegionManager, Country)} */
  public static StateViewModel newInstance(RegionManager regionManager, Country country) {
    return new StateViewModel(regionManager, country);
  }
}
