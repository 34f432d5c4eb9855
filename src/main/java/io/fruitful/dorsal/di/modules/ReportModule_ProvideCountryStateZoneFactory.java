/*
 * Factory that supplies the CountryStateZone stored in a ReportModule. get() calls the static
 * provideCountryStateZone, which throws NullPointerException unless the module was built with the
 * CountryStateZone constructor.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.entity.CountryStateZone;

public final class ReportModule_ProvideCountryStateZoneFactory implements Factory<CountryStateZone> {
  private final ReportModule module;

  public ReportModule_ProvideCountryStateZoneFactory(ReportModule module) {
    this.module = module;
  }

  @Override
  public CountryStateZone get() {
    return provideCountryStateZone(module);
  }

  public static ReportModule_ProvideCountryStateZoneFactory create(ReportModule module) {
    return new ReportModule_ProvideCountryStateZoneFactory(module);
  }

  public static CountryStateZone provideCountryStateZone(ReportModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryStateZone());
  }
}
