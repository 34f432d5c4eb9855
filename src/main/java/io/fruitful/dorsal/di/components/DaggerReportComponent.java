/*
 * Assembles a Dagger dependency graph for report screens from a ReportModule, ActivityModule,
 * SearchModule, BillingModule and a parent ApplicationComponent, and fills the view models and
 * managers of the map, list, detail and message fragments. Builder gathers the inputs, the
 * constructor keeps the parent component, and initialize() assigns every provider field in
 * dependency order before any getter or inject call. Most bindings are wrapped by DoubleCheck and
 * so are created once per component, whereas SettingManager and BillingViewModel are constructed
 * fresh per request. Two different Context sources exist: the ActivityModule's context and the
 * parent component's context, and each view model factory is tied to one of them.
 */
package io.fruitful.dorsal.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.billing.SubscriptionStatus;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.ActivityModule_ProvideContextFactory;
import io.fruitful.dorsal.di.modules.BillingModule;
import io.fruitful.dorsal.di.modules.BillingModule_ProvideSubscriptionStatusFactory;
import io.fruitful.dorsal.di.modules.ReportModule;
import io.fruitful.dorsal.di.modules.ReportModule_ProvideCountryStateZoneFactory;
import io.fruitful.dorsal.di.modules.ReportModule_ProvideMessageViewModelFactory;
import io.fruitful.dorsal.di.modules.ReportModule_ProvideReportDetailViewModelFactory;
import io.fruitful.dorsal.di.modules.ReportModule_ProvideReportFactory;
import io.fruitful.dorsal.di.modules.ReportModule_ProvideReportListViewModelFactory;
import io.fruitful.dorsal.di.modules.ReportModule_ProvideReportManagerFactory;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.di.modules.SearchModule_ProvideSearchViewModelFactory;
import io.fruitful.dorsal.domain.ReportManager;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.ui.fragment.MessageFragment;
import io.fruitful.dorsal.ui.fragment.MessageFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.ReportDetailFragment;
import io.fruitful.dorsal.ui.fragment.ReportDetailFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.ReportListFragment;
import io.fruitful.dorsal.ui.fragment.ReportListFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.ReportMapFragment;
import io.fruitful.dorsal.ui.fragment.ReportMapFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.SearchFragment_MembersInjector;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.MessageViewModel;
import io.fruitful.dorsal.ui.viewmodel.ReportDetailViewModel;
import io.fruitful.dorsal.ui.viewmodel.ReportListViewModel;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;

import javax.inject.Provider;

public final class DaggerReportComponent implements ReportComponent {
  /**
   * Kept so settingManager() can fetch the Api directly from the parent at each call.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The CountryStateZone and Report providers are memoized, so countryStateZone() and report()
   * return the same instance for the life of this component.
   */
  private Provider<CountryStateZone> provideCountryStateZoneProvider;

  private Provider<Report> provideReportProvider;

  /**
   * Context supplied by the ActivityModule and cached; the SearchViewModel and
   * ReportDetailViewModel factories use this one.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Context read from the parent component's context() on every get(), not cached; only the
   * ReportListViewModel factory uses it.
   */
  private Provider<Context> contextProvider;

  private Provider<Api> apiProvider;

  private Provider<ReportListViewModel> provideReportListViewModelProvider;

  private Provider<ReportDetailViewModel> provideReportDetailViewModelProvider;

  private Provider<MessageViewModel> provideMessageViewModelProvider;

  /**
   * One ReportManager per component, shared by every ReportMapFragment this component injects.
   */
  private Provider<ReportManager> provideReportManagerProvider;

  private Provider<SubscriptionStatus> provideSubscriptionStatusProvider;

  private Provider<SearchViewModel> provideSearchViewModelProvider;

  private DaggerReportComponent(
      ReportModule reportModuleParam,
      ActivityModule activityModuleParam,
      SearchModule searchModuleParam,
      BillingModule billingModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(
        reportModuleParam,
        activityModuleParam,
        searchModuleParam,
        billingModuleParam,
        applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new SettingManager per call; a null api() from the parent raises a NullPointerException
   * here.
   */
  private SettingManager settingManager() {
    return new SettingManager(Preconditions.checkNotNullFromComponent(applicationComponent.api()));
  }

  /**
   * New on each call, all wrapping the one cached SubscriptionStatus.
   */
  private BillingViewModel billingViewModel() {
    return new BillingViewModel(provideSubscriptionStatusProvider.get());
  }

  private void initialize(
      final ReportModule reportModuleParam,
      final ActivityModule activityModuleParam,
      final SearchModule searchModuleParam,
      final BillingModule billingModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideCountryStateZoneProvider = DoubleCheck.provider(ReportModule_ProvideCountryStateZoneFactory.create(reportModuleParam));
    this.provideReportProvider = DoubleCheck.provider(ReportModule_ProvideReportFactory.create(reportModuleParam));
    // apiProvider must exist before the report manager, search and view model factories below are
    // created, since create() captures the current field value.
    this.apiProvider = new ApiProvider(applicationComponentParam);
    this.provideReportManagerProvider = DoubleCheck.provider(ReportModule_ProvideReportManagerFactory.create(reportModuleParam, apiProvider));
    this.provideSubscriptionStatusProvider = DoubleCheck.provider(BillingModule_ProvideSubscriptionStatusFactory.create(billingModuleParam));
    // The activity context has to be assigned before the search and detail view model factories
    // that take it.
    this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModuleParam));
    this.provideSearchViewModelProvider = DoubleCheck.provider(SearchModule_ProvideSearchViewModelFactory.create(searchModuleParam, provideContextProvider, apiProvider));
    // Built just ahead of the list view model factory, which is its only consumer.
    this.contextProvider = new ContextProvider(applicationComponentParam);
    // Example of the split: a ReportListViewModel gets the parent component's context, while a
    // ReportDetailViewModel two lines down gets the ActivityModule's context.
    this.provideReportListViewModelProvider = DoubleCheck.provider(ReportModule_ProvideReportListViewModelFactory.create(reportModuleParam, contextProvider, apiProvider));
    this.provideReportDetailViewModelProvider = DoubleCheck.provider(ReportModule_ProvideReportDetailViewModelFactory.create(reportModuleParam, provideContextProvider, apiProvider));
    this.provideMessageViewModelProvider = DoubleCheck.provider(ReportModule_ProvideMessageViewModelFactory.create(reportModuleParam, apiProvider));
  }

  @Override
  public CountryStateZone countryStateZone() {
    return provideCountryStateZoneProvider.get();
  }

  @Override
  public Report report() {
    return provideReportProvider.get();
  }

  @Override
  public void inject(ReportMapFragment reportMapFragment) {
    injectReportMapFragment(reportMapFragment);
  }

  @Override
  public void inject(ReportListFragment reportListFragment) {
    injectReportListFragment(reportListFragment);
  }

  @Override
  public void inject(ReportDetailFragment reportDetailFragment) {
    injectReportDetailFragment(reportDetailFragment);
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    injectMessageFragment(messageFragment);
  }

  private ReportMapFragment injectReportMapFragment(ReportMapFragment instance) {
    // Shared ReportManager, but a new SettingManager and BillingViewModel for each fragment
    // injected.
    ReportMapFragment_MembersInjector.injectMReportManager(instance, provideReportManagerProvider.get());
    ReportMapFragment_MembersInjector.injectMSettingManager(instance, settingManager());
    ReportMapFragment_MembersInjector.injectBillingViewModel(instance, billingViewModel());
    return instance;
  }

  private ReportListFragment injectReportListFragment(ReportListFragment instance) {
    // The search view model field is filled through the SearchFragment injector, then the list and
    // billing view models; the search and list view models are memoized and shared across
    // ReportListFragments.
    SearchFragment_MembersInjector.injectSearchViewModel(instance, provideSearchViewModelProvider.get());
    ReportListFragment_MembersInjector.injectReportListViewModel(instance, provideReportListViewModelProvider.get());
    ReportListFragment_MembersInjector.injectBillingViewModel(instance, billingViewModel());
    return instance;
  }

  private ReportDetailFragment injectReportDetailFragment(ReportDetailFragment instance) {
    // The detail view model is cached, so every ReportDetailFragment from one component shares it,
    // each paired with its own BillingViewModel.
    ReportDetailFragment_MembersInjector.injectViewModel(instance, provideReportDetailViewModelProvider.get());
    ReportDetailFragment_MembersInjector.injectBillingViewModel(instance, billingViewModel());
    return instance;
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    // Only the memoized MessageViewModel is set; MessageFragment receives no billing view model.
    MessageFragment_MembersInjector.injectViewModel(instance, provideMessageViewModelProvider.get());
    return instance;
  }

  /**
   * Turns the parent's context() accessor into a Provider, re-reading it and null-checking it on
   * each get().
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  /**
   * Same adapter for the parent's api(); each get() queries the parent again without caching.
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
   * Gathers the modules and parent component; setters reject null with a NullPointerException
   * immediately.
   */
  public static final class Builder {
    private ReportModule reportModule;

    private ActivityModule activityModule;

    private SearchModule searchModule;

    private BillingModule billingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder reportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Unlike the region builder, reportModule is optional here; reportModule, searchModule and
     * billingModule fall back to new default instances that are written back into the builder and
     * reused by a later build().
     */
    public ReportComponent build() {
      if (reportModule == null) {
        this.reportModule = new ReportModule();
      }
      // activityModule and applicationComponent are mandatory; checkBuilderRequirement throws
      // IllegalStateException naming the first of them found missing, activityModule being checked
      // first.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerReportComponent(reportModule, activityModule, searchModule, billingModule, applicationComponent);
    }
  }
}
