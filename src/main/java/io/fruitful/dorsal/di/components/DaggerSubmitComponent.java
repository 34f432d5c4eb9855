/*
 * Wires the dependencies for SubmitFragment, which needs a search view model, a submit view model,
 * a billing view model and a SearchManager. Context comes from ActivityModule, and Api and
 * SubmitManager are fetched from the application component on every request. The search view
 * model, submit view model and subscription status are cached per component instance, while the
 * billing view model and SearchManager are built new on each injection. The application component
 * is also kept as a field because SearchManager is constructed directly from its Api rather than
 * through a provider.
 */
package io.fruitful.dorsal.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.billing.SubscriptionStatus;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.ActivityModule_ProvideContextFactory;
import io.fruitful.dorsal.di.modules.BillingModule;
import io.fruitful.dorsal.di.modules.BillingModule_ProvideSubscriptionStatusFactory;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.di.modules.SearchModule_ProvideSearchViewModelFactory;
import io.fruitful.dorsal.di.modules.SubmitModule;
import io.fruitful.dorsal.di.modules.SubmitModule_ProvideSubmitViewModelFactory;
import io.fruitful.dorsal.domain.SearchManager;
import io.fruitful.dorsal.domain.SubmitManager;
import io.fruitful.dorsal.ui.fragment.MapSearchFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.SubmitFragment;
import io.fruitful.dorsal.ui.fragment.SubmitFragment_MembersInjector;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;
import io.fruitful.dorsal.ui.viewmodel.SubmitViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSubmitComponent implements SubmitComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Api> apiProvider;

  private Provider<SearchViewModel> provideSearchViewModelProvider;

  private Provider<SubmitManager> getSubmitManagerProvider;

  private Provider<SubmitViewModel> provideSubmitViewModelProvider;

  private Provider<SubscriptionStatus> provideSubscriptionStatusProvider;

  // Kept alongside the providers because searchManager() reads Api straight from it on each call.
  private final ApplicationComponent applicationComponent;

  private DaggerSubmitComponent(SubmitModule submitModuleParam,
      ActivityModule activityModuleParam, SearchModule searchModuleParam,
      BillingModule billingModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(submitModuleParam, activityModuleParam, searchModuleParam, billingModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private BillingViewModel billingViewModel() {
    // Returns a new BillingViewModel on each call, though every one wraps the same cached
    // SubscriptionStatus from this component.
    return new BillingViewModel(provideSubscriptionStatusProvider.get());}

  private SearchManager searchManager() {
    // Builds a fresh SearchManager per injection and throws NullPointerException if the
    // application component returns a null Api.
    return new SearchManager(Preconditions.checkNotNullFromComponent(applicationComponent.api()));}

  @SuppressWarnings("unchecked")
  private void initialize(final SubmitModule submitModuleParam,
      final ActivityModule activityModuleParam, final SearchModule searchModuleParam,
      final BillingModule billingModuleParam, final ApplicationComponent applicationComponentParam) {
    // Order matters: the context, Api and SubmitManager providers are created before the factories
    // that capture them, so the search and submit view model factories never receive a null
    // provider.
    this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModuleParam));
    this.apiProvider = new ApiProvider(applicationComponentParam);
    this.provideSearchViewModelProvider = DoubleCheck.provider(SearchModule_ProvideSearchViewModelFactory.create(searchModuleParam, provideContextProvider, apiProvider));
    // Not cached, so each get() asks the application component for its SubmitManager.
    this.getSubmitManagerProvider = new SubmitManagerProvider(applicationComponentParam);
    this.provideSubmitViewModelProvider = DoubleCheck.provider(SubmitModule_ProvideSubmitViewModelFactory.create(submitModuleParam, provideContextProvider, getSubmitManagerProvider, apiProvider));
    // Depends on no other provider. It is cached so that every billing view model built by this
    // component shares one status.
    this.provideSubscriptionStatusProvider = DoubleCheck.provider(BillingModule_ProvideSubscriptionStatusFactory.create(billingModuleParam));
  }

  @Override
  public void inject(SubmitFragment fragment) {
    injectSubmitFragment(fragment);
  }

  private SubmitFragment injectSubmitFragment(SubmitFragment instance) {
    // The search view model field is filled through MapSearchFragment's injector, so
    // SubmitFragment must be assignable to that fragment type. It is set before SubmitFragment's
    // own fields.
    MapSearchFragment_MembersInjector.injectMSearchViewModel(instance, provideSearchViewModelProvider.get());
    SubmitFragment_MembersInjector.injectMViewModel(instance, provideSubmitViewModelProvider.get());
    SubmitFragment_MembersInjector.injectMBillingViewModel(instance, billingViewModel());
    SubmitFragment_MembersInjector.injectSearchManager(instance, searchManager());
    return instance;
  }

  public static final class Builder {
    private SubmitModule submitModule;

    private ActivityModule activityModule;

    private SearchModule searchModule;

    private BillingModule billingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder submitModule(SubmitModule submitModule) {
      // The setters reject null immediately with NullPointerException; leaving a setter uncalled
      // is what triggers the defaults in build().
      this.submitModule = Preconditions.checkNotNull(submitModule);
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

    public SubmitComponent build() {
      // SubmitModule, SearchModule and BillingModule default to new instances when not supplied.
      // ActivityModule and ApplicationComponent have no default, and checkBuilderRequirement
      // throws IllegalStateException if either is missing.
      if (submitModule == null) {
        this.submitModule = new SubmitModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSubmitComponent(submitModule, activityModule, searchModule, billingModule, applicationComponent);
    }
  }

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

  private static class SubmitManagerProvider implements Provider<SubmitManager> {
    private final ApplicationComponent applicationComponent;

    SubmitManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubmitManager get() {
      // Throws NullPointerException if the application component returns a null SubmitManager.
      return Preconditions.checkNotNullFromComponent(applicationComponent.getSubmitManager());
    }
  }
}
