/*
 * Factory for the SubmitManager binding of an ApplicationModule. get() calls the static
 * provideSubmitManager, which invokes the module method, so each call of get() constructs a new
 * SubmitManager around the module's Api. A null result raises NullPointerException.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.domain.SubmitManager;

public final class ApplicationModule_ProvideSubmitManagerFactory implements Factory<SubmitManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSubmitManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SubmitManager get() {
    return provideSubmitManager(module);
  }

  public static ApplicationModule_ProvideSubmitManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSubmitManagerFactory(module);
  }

  public static SubmitManager provideSubmitManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitManager());
  }
}
