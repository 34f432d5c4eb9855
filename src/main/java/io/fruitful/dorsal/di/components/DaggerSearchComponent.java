/*
 * Assembles a small Dagger graph that supplies one SearchViewModel, built from the
 * ActivityModule's context and the parent component's Api, to SearchFragment and
 * MapSearchFragment. Builder gathers a SearchModule, ActivityModule and ApplicationComponent, and
 * initialize() wires the three providers in dependency order before either inject method can run.
 * Because the view model provider is memoized, every fragment injected by one component instance
 * shares one SearchViewModel.
 */
package io.fruitful.dorsal.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.ActivityModule_ProvideContextFactory;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.di.modules.SearchModule_ProvideSearchViewModelFactory;
import io.fruitful.dorsal.ui.fragment.MapSearchFragment;
import io.fruitful.dorsal.ui.fragment.MapSearchFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.SearchFragment;
import io.fruitful.dorsal.ui.fragment.SearchFragment_MembersInjector;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  /**
   * Unlike the other components, no ApplicationComponent field is kept; the parent is reached only
   * through apiProvider.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Api> apiProvider;

  private Provider<SearchViewModel> provideSearchViewModelProvider;

  private DaggerSearchComponent(
      SearchModule searchModuleParam,
      ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(searchModuleParam, activityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final SearchModule searchModuleParam,
      final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Context and Api providers must be assigned before the view model factory captures them, or
    // it would be given null.
    this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModuleParam));
    this.apiProvider = new ApiProvider(applicationComponentParam);
    // DoubleCheck caches the first SearchViewModel, so both inject methods receive the same
    // object.
    this.provideSearchViewModelProvider = DoubleCheck.provider(SearchModule_ProvideSearchViewModelFactory.create(searchModuleParam, provideContextProvider, apiProvider));
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(MapSearchFragment mapSearchFragment) {
    injectMapSearchFragment(mapSearchFragment);
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectSearchViewModel(instance, provideSearchViewModelProvider.get());
    return instance;
  }

  /**
   * Same cached view model as for SearchFragment, set through MapSearchFragment's own injector.
   */
  private MapSearchFragment injectMapSearchFragment(MapSearchFragment instance) {
    MapSearchFragment_MembersInjector.injectMSearchViewModel(instance, provideSearchViewModelProvider.get());
    return instance;
  }

  /**
   * Each get() asks the parent for api() again and throws a NullPointerException if it returns
   * null.
   */
  private static class ApiProvider implements Provider<Api> {
    private final ApplicationComponent applicationComponent;

    ApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.api());
    }
  }

  public static final class Builder {
    private SearchModule searchModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * searchModule defaults to a new instance stored back in the builder; activityModule and then
     * applicationComponent are required, and the first one missing causes an
     * IllegalStateException.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSearchComponent(searchModule, activityModule, applicationComponent);
    }
  }
}
