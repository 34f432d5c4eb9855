/*
 * Supplies FilterViewModel instances to Dagger from a StaticDataModule, and every view model
 * produced receives that module's stored listener. On each get() the Context and Api providers are
 * resolved, then the module's provide method runs through a static helper that throws on a null
 * result.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.ui.viewmodel.FilterViewModel;

import javax.inject.Provider;

public final class StaticDataModule_ProvideFilterViewModelFactory implements Factory<FilterViewModel> {
  private final StaticDataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  /**
   * Holds references only; dependencies are looked up in get().
   */
  public StaticDataModule_ProvideFilterViewModelFactory(StaticDataModule module, Provider<Context> contextProvider, Provider<Api> apiProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FilterViewModel get() {
    return provideFilterViewModel(module, contextProvider.get(), apiProvider.get());
  }

  public static StaticDataModule_ProvideFilterViewModelFactory create(StaticDataModule module, Provider<Context> contextProvider, Provider<Api> apiProvider) {
    return new StaticDataModule_ProvideFilterViewModelFactory(module, contextProvider, apiProvider);
  }

  public static FilterViewModel provideFilterViewModel(StaticDataModule instance, Context context, Api api) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterViewModel(context, api));  
  }
}
