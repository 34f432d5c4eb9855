/*
 * Factory that supplies the State held by a RegionModule. get() goes through the static
 * provideState, which throws NullPointerException if the module was built with a Country.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.entity.State;

public final class RegionModule_ProvideStateFactory implements Factory<State> {
  private final RegionModule module;

  public RegionModule_ProvideStateFactory(RegionModule module) {
    this.module = module;
  }

  @Override
  public State get() {
    return provideState(module);
  }

  public static RegionModule_ProvideStateFactory create(RegionModule module) {
    return new RegionModule_ProvideStateFactory(module);
  }

  public static State provideState(RegionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideState());
  }
}
