/*
 * Dagger implementation of the singleton ApplicationComponent. The Builder takes the one required
 * ApplicationModule, and initialize wraps each of that module's four factories in a DoubleCheck
 * provider. As a result the context, Api, SubmitManager and GcmService are each created on first
 * request and then shared by every later caller. That sharing includes components such as
 * BillingComponent that list this component as a dependency and call its provision methods.
 */
package io.fruitful.dorsal.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.di.modules.ApplicationModule;
import io.fruitful.dorsal.di.modules.ApplicationModule_ProvideApiFactory;
import io.fruitful.dorsal.di.modules.ApplicationModule_ProvideContextFactory;
import io.fruitful.dorsal.di.modules.ApplicationModule_ProvideGcmServiceFactory;
import io.fruitful.dorsal.di.modules.ApplicationModule_ProvideSubmitManagerFactory;
import io.fruitful.dorsal.domain.SubmitManager;
import io.fruitful.dorsal.domain.login.GcmService;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Api> provideApiProvider;

  private Provider<SubmitManager> provideSubmitManagerProvider;

  private Provider<GcmService> provideGcmServiceProvider;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {

    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {

    // Creating the providers runs no module code; each module method first runs on the matching
    // get(). The order of these four assignments does not matter because none takes another
    // provider as input.
    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.provideApiProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApiFactory.create(applicationModuleParam));
    this.provideSubmitManagerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideSubmitManagerFactory.create(applicationModuleParam));
    this.provideGcmServiceProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGcmServiceFactory.create(applicationModuleParam));
  }

  @Override
  public Context context() {
    // Returns the same Context object on every call once the first call has created it.
    return provideContextProvider.get();
  }

  @Override
  public Api api() {
    return provideApiProvider.get();
  }

  @Override
  public SubmitManager getSubmitManager() {
    return provideSubmitManagerProvider.get();
  }

  @Override
  public GcmService getGcmService() {
    return provideGcmServiceProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected immediately with a NullPointerException.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // build throws IllegalStateException when applicationModule was never set, so a component
      // can never exist without its module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
