/*
 * Factory for the GcmService binding of an ApplicationModule. get() routes through the static
 * provideGcmService, which calls the module method and rejects a null result with a
 * NullPointerException. The static form lets callers run the module method without creating a
 * factory instance.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.domain.login.GcmService;

public final class ApplicationModule_ProvideGcmServiceFactory implements Factory<GcmService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGcmServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GcmService get() {
    return provideGcmService(module);
  }

  public static ApplicationModule_ProvideGcmServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGcmServiceFactory(module);
  }

  public static GcmService provideGcmService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGcmService());
  }
}
