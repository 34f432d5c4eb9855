/*
 * Assembles a Dagger dependency graph for region screens from a RegionModule, an ActivityModule, a
 * BillingModule, a SearchModule and a parent ApplicationComponent, then writes view models into
 * HomeFragment and StateZoneFragment. Builder collects the inputs and passes them to the
 * constructor, and initialize() wires every provider field once, before any getter or inject call
 * can run. Providers wrapped by DoubleCheck are memoized, so one component instance hands out a
 * single Country, State, Context, SearchViewModel, SubscriptionStatus and ZoneViewModel. In
 * contrast, RegionManager, StateViewModel and BillingViewModel are built anew on each request.
 */
package io.fruitful.dorsal.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.billing.SubscriptionStatus;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.ActivityModule_ProvideContextFactory;
import io.fruitful.dorsal.di.modules.BillingModule;
import io.fruitful.dorsal.di.modules.BillingModule_ProvideSubscriptionStatusFactory;
import io.fruitful.dorsal.di.modules.RegionModule;
import io.fruitful.dorsal.di.modules.RegionModule_ProvideCountryFactory;
import io.fruitful.dorsal.di.modules.RegionModule_ProvideStateFactory;
import io.fruitful.dorsal.di.modules.RegionModule_ProvideZoneViewModelFactory;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.di.modules.SearchModule_ProvideSearchViewModelFactory;
import io.fruitful.dorsal.domain.RegionManager;
import io.fruitful.dorsal.ui.fragment.HomeFragment;
import io.fruitful.dorsal.ui.fragment.HomeFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.SearchFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.StateZoneFragment;
import io.fruitful.dorsal.ui.fragment.StateZoneFragment_MembersInjector;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;
import io.fruitful.dorsal.ui.viewmodel.StateViewModel;
import io.fruitful.dorsal.ui.viewmodel.ZoneViewModel;

import javax.inject.Provider;

public final class DaggerRegionComponent implements RegionComponent {
  /**
   * Held so regionManager() can ask the parent for an Api at each call; the ApiProvider built in
   * initialize() wraps the same component.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Assigned only in initialize(); once DoubleCheck has wrapped a factory, the first Country it
   * yields is cached, so repeated country() calls and StateViewModel construction all see that one
   * instance.
   */
  private Provider<Country> provideCountryProvider;

  private Provider<State> provideStateProvider;

  private Provider<ZoneViewModel> provideZoneViewModelProvider;

  /**
   * One memoized Context shared by the SearchViewModel and ZoneViewModel factories.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Api> apiProvider;

  private Provider<SearchViewModel> provideSearchViewModelProvider;

  private Provider<SubscriptionStatus> provideSubscriptionStatusProvider;

  private DaggerRegionComponent(
      RegionModule regionModuleParam,
      ActivityModule activityModuleParam,
      BillingModule billingModuleParam,
      SearchModule searchModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(
        regionModuleParam,
        activityModuleParam,
        billingModuleParam,
        searchModuleParam,
        applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh RegionManager per call; checkNotNullFromComponent throws a NullPointerException if the
   * parent's api() returns null instead of passing null on.
   */
  private RegionManager regionManager() {
    return new RegionManager(Preconditions.checkNotNullFromComponent(applicationComponent.api()));
  }

  /**
   * Every call yields a new StateViewModel with its own RegionManager, yet all of them share the
   * cached Country.
   */
  private StateViewModel stateViewModel() {
    return new StateViewModel(regionManager(), provideCountryProvider.get());
  }

  /**
   * New per call, but each BillingViewModel wraps the same memoized SubscriptionStatus.
   */
  private BillingViewModel billingViewModel() {
    return new BillingViewModel(provideSubscriptionStatusProvider.get());
  }

  private void initialize(
      final RegionModule regionModuleParam,
      final ActivityModule activityModuleParam,
      final BillingModule billingModuleParam,
      final SearchModule searchModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters: the context, api and state providers must be assigned before the search and
    // zone view model factories are created, because create() captures the field's current value
    // and would otherwise be handed null.
    this.provideCountryProvider = DoubleCheck.provider(RegionModule_ProvideCountryFactory.create(regionModuleParam));
    this.provideStateProvider = DoubleCheck.provider(RegionModule_ProvideStateFactory.create(regionModuleParam));
    this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModuleParam));
    // Not memoized: each get() asks the parent component for its Api again.
    this.apiProvider = new ApiProvider(applicationComponentParam);
    this.provideSearchViewModelProvider = DoubleCheck.provider(SearchModule_ProvideSearchViewModelFactory.create(searchModuleParam, provideContextProvider, apiProvider));
    this.provideSubscriptionStatusProvider = DoubleCheck.provider(BillingModule_ProvideSubscriptionStatusFactory.create(billingModuleParam));
    // Reuses provideStateProvider, so the ZoneViewModel receives the very State instance that
    // state() returns.
    this.provideZoneViewModelProvider = DoubleCheck.provider(RegionModule_ProvideZoneViewModelFactory.create(regionModuleParam, provideContextProvider, apiProvider, provideStateProvider));
  }

  @Override
  public Country country() {
    return provideCountryProvider.get();
  }

  @Override
  public State state() {
    return provideStateProvider.get();
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(StateZoneFragment stateZoneFragment) {
    injectStateZoneFragment(stateZoneFragment);
  }

  /**
   * Inject order is search view model, then state view model, then billing view model; a second
   * HomeFragment from this component gets the same SearchViewModel but new State and Billing view
   * models.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    SearchFragment_MembersInjector.injectSearchViewModel(instance, provideSearchViewModelProvider.get());
    HomeFragment_MembersInjector.injectStateViewModel(instance, stateViewModel());
    HomeFragment_MembersInjector.injectBillingViewModel(instance, billingViewModel());
    return instance;
  }

  private StateZoneFragment injectStateZoneFragment(StateZoneFragment instance) {
    // The ZoneViewModel is memoized, so every StateZoneFragment injected by one component shares
    // it.
    StateZoneFragment_MembersInjector.injectZoneViewModel(instance, provideZoneViewModelProvider.get());
    return instance;
  }

  /**
   * Adapts the parent component's api() accessor into a Provider so module factories can depend on
   * it.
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

  /**
   * Collects the module instances and the parent component; nothing is wired until build().
   */
  public static final class Builder {
    private RegionModule regionModule;

    private ActivityModule activityModule;

    private BillingModule billingModule;

    private SearchModule searchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder regionModule(RegionModule regionModule) {
      // Each setter throws a NullPointerException on a null argument right away, rather than
      // leaving the requirement for build() to report.
      this.regionModule = Preconditions.checkNotNull(regionModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * regionModule, activityModule and applicationComponent are mandatory and
     * checkBuilderRequirement throws IllegalStateException for the first one missing, checked in
     * that order; billingModule and searchModule fall back to new default instances stored back
     * into the builder, so a second build() reuses them.
     */
    public RegionComponent build() {
      Preconditions.checkBuilderRequirement(regionModule, RegionModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRegionComponent(regionModule, activityModule, billingModule, searchModule, applicationComponent);
    }
  }
}
