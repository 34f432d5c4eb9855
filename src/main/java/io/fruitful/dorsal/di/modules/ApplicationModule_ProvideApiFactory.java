/*
 * Factory that hands out the Api held by an ApplicationModule. get() delegates to the static
 * provideApi, which calls the module's provideApi and throws NullPointerException if the result is
 * null. The module therefore has to be built with a non-null Api.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;

public final class ApplicationModule_ProvideApiFactory implements Factory<Api> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Api get() {
    return provideApi(module);
  }

  public static ApplicationModule_ProvideApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiFactory(module);
  }

  public static Api provideApi(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi());
  }
}
