/*
 * Supplies the application Context held by an ApplicationModule through Dagger's Factory
 * interface. Each get() asks the module again, and a null result throws NullPointerException
 * instead of being injected.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  /**
   * Each call builds a new factory around the given module.
   */
  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationModule instance) {
    // Returns the App passed to the module, the "applicationContext" binding.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
