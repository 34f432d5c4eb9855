/*
 * Supplies SettingManager instances to Dagger by resolving the Api provider and passing it to
 * SettingModule.provideSettingManager, which builds a new manager on each get() call.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.SettingManager;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingManagerFactory implements Factory<SettingManager> {
  private final SettingModule module;

  private final Provider<Api> apiProvider;

  public SettingModule_ProvideSettingManagerFactory(SettingModule module, Provider<Api> apiProvider) {  
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingManager get() {
    return provideSettingManager(module, apiProvider.get());
  }

  public static SettingModule_ProvideSettingManagerFactory create(SettingModule module, Provider<Api> apiProvider) {
    return new SettingModule_ProvideSettingManagerFactory(module, apiProvider);
  }

  public static SettingManager provideSettingManager(SettingModule instance, Api api) {
    // Throws a NullPointerException if the provide method returns null, which keeps null out of
    // the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingManager(api));  
  }
}
