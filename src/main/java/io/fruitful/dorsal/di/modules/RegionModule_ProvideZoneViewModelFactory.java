/*
 * Factory that builds a ZoneViewModel from a RegionModule and three providers for Context, Api and
 * State. The constructor just stores them. Each get() resolves all three and calls the static
 * provideZoneViewModel, which has the module build a new view model with a new RegionManager. A
 * null result raises NullPointerException.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.ui.viewmodel.ZoneViewModel;

import javax.inject.Provider;

public final class RegionModule_ProvideZoneViewModelFactory implements Factory<ZoneViewModel> {
  private final RegionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<State> stateProvider;

  public RegionModule_ProvideZoneViewModelFactory(RegionModule module,
      Provider<Context> contextProvider, Provider<Api> apiProvider, Provider<State> stateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ZoneViewModel get() {
    // The State provider is resolved here on every call. If it is backed by a RegionModule built
    // with a Country, it throws before the view model is created.
    return provideZoneViewModel(module, contextProvider.get(), apiProvider.get(), stateProvider.get());
  }

  public static RegionModule_ProvideZoneViewModelFactory create(RegionModule module,
      Provider<Context> contextProvider, Provider<Api> apiProvider, Provider<State> stateProvider) {
    return new RegionModule_ProvideZoneViewModelFactory(module, contextProvider, apiProvider, stateProvider);
  }

  public static ZoneViewModel provideZoneViewModel(RegionModule instance, Context context, Api api,
      State state) {
    return Preconditions.checkNotNullFromProvides(instance.provideZoneViewModel(context, api, state));
  }
}
