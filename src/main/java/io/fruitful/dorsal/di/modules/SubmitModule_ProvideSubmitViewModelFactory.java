/*
 * Supplies SubmitViewModel instances to Dagger by forwarding to
 * SubmitModule.provideSubmitViewModel, so every view model produced receives the module's stored
 * Report. The SubmitManager comes from its own provider, so its binding sets its lifetime, while
 * the SearchManager is built inside the module on each call. get() resolves context, manager and
 * api in that order every time, and the static helper rejects a null result.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.SubmitManager;
import io.fruitful.dorsal.ui.viewmodel.SubmitViewModel;

import javax.inject.Provider;

public final class SubmitModule_ProvideSubmitViewModelFactory implements Factory<SubmitViewModel> {
  private final SubmitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SubmitManager> managerProvider;

  private final Provider<Api> apiProvider;

  public SubmitModule_ProvideSubmitViewModelFactory(SubmitModule module, Provider<Context> contextProvider, Provider<SubmitManager> managerProvider, Provider<Api> apiProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SubmitViewModel get() {
    // Three provider lookups happen per call and nothing is cached here, so each call returns a
    // newly built view model.
    return provideSubmitViewModel(module, contextProvider.get(), managerProvider.get(), apiProvider.get());
  }

  public static SubmitModule_ProvideSubmitViewModelFactory create(SubmitModule module, Provider<Context> contextProvider, Provider<SubmitManager> managerProvider, Provider<Api> apiProvider) {
    return new SubmitModule_ProvideSubmitViewModelFactory(module, contextProvider, managerProvider, apiProvider);
  }

  public static SubmitViewModel provideSubmitViewModel(SubmitModule instance, Context context, SubmitManager manager, Api api) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitViewModel(context, manager, api));  
  }
}
