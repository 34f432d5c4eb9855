/*
 * Supplies SearchViewModel instances to Dagger from one SearchModule instance, so that module's
 * stored searchMode and searchEverything apply to every view model this factory produces. Each
 * get() fetches a Context and an Api and calls the module's provide method through the static
 * helper.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchViewModelFactory implements Factory<SearchViewModel> {
  private final SearchModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  public SearchModule_ProvideSearchViewModelFactory(SearchModule module, Provider<Context> contextProvider, Provider<Api> apiProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchViewModel get() {
    return provideSearchViewModel(module, contextProvider.get(), apiProvider.get());
  }

  public static SearchModule_ProvideSearchViewModelFactory create(SearchModule module, Provider<Context> contextProvider, Provider<Api> apiProvider) {
    return new SearchModule_ProvideSearchViewModelFactory(module, contextProvider, apiProvider);
  }

  public static SearchViewModel provideSearchViewModel(SearchModule instance, Context context, Api api) {
    // A null returned by provideSearchViewModel raises a NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchViewModel(context, api));  
  }
}
