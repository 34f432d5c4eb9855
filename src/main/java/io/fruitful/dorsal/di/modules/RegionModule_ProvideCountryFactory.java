/*
 * Factory that supplies the Country held by a RegionModule. get() calls the static provideCountry,
 * which throws NullPointerException when the module was built with the State constructor and so
 * holds no Country.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.entity.Country;

public final class RegionModule_ProvideCountryFactory implements Factory<Country> {
  private final RegionModule module;

  public RegionModule_ProvideCountryFactory(RegionModule module) {
    this.module = module;
  }

  @Override
  public Country get() {
    return provideCountry(module);
  }

  public static RegionModule_ProvideCountryFactory create(RegionModule module) {
    return new RegionModule_ProvideCountryFactory(module);
  }

  public static Country provideCountry(RegionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountry());
  }
}
