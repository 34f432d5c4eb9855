/*
 * Assembles the login flow: LoginActivity and ActiveCodeActivity each get a view model from
 * LoginModule, while SplashActivity gets nothing. Here the view models themselves are memoized
 * through DoubleCheck, so repeated inject calls on one component hand out the same LoginViewModel
 * and ActiveCodeViewModel. The module factories draw on the Context provider and on an ApiProvider
 * that reads the api from the ApplicationComponent on demand. For that reason initialize must
 * build those two providers before the view model providers.
 */
package io.fruitful.dorsal.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.ActivityModule_ProvideContextFactory;
import io.fruitful.dorsal.di.modules.LoginModule;
import io.fruitful.dorsal.di.modules.LoginModule_ProvideActiveCodeViewModelFactory;
import io.fruitful.dorsal.di.modules.LoginModule_ProvideLoginViewModelFactory;
import io.fruitful.dorsal.ui.activity.ActiveCodeActivity;
import io.fruitful.dorsal.ui.activity.ActiveCodeActivity_MembersInjector;
import io.fruitful.dorsal.ui.activity.LoginActivity;
import io.fruitful.dorsal.ui.activity.LoginActivity_MembersInjector;
import io.fruitful.dorsal.ui.activity.SplashActivity;
import io.fruitful.dorsal.ui.viewmodel.ActiveCodeViewModel;
import io.fruitful.dorsal.ui.viewmodel.LoginViewModel;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<Context> provideContextProvider;

  /**
   * Not memoized, so each get asks the ApplicationComponent again. The view model providers only
   * call it when they build their one cached value.
   */
  private Provider<Api> apiProvider;

  private Provider<LoginViewModel> provideLoginViewModelProvider;

  private Provider<ActiveCodeViewModel> provideActiveCodeViewModelProvider;

  private DaggerLoginComponent(
      LoginModule loginModuleParam,
      ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    // The ApplicationComponent is not stored on this class; only the ApiProvider made in
    // initialize keeps a reference to it.
    initialize(loginModuleParam, activityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final LoginModule loginModuleParam,
      final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModuleParam));
    // Must be set before the view model providers below, because those lines read this field and
    // hand its current value to the factories. Reordering would pass them null.
    this.apiProvider =
        new ApiProvider(applicationComponentParam);
    this.provideLoginViewModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginViewModelFactory.create(
                loginModuleParam, provideContextProvider, apiProvider));
    this.provideActiveCodeViewModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideActiveCodeViewModelFactory.create(
                loginModuleParam, provideContextProvider, apiProvider));
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(ActiveCodeActivity activeCodeActivity) {
    injectActiveCodeActivity(activeCodeActivity);
  }

  // SplashActivity has no injected members.
  @Override
  public void inject(SplashActivity splashActivity) {}

  /**
   * The first get builds the view model through LoginModule. Later injections, even into a new
   * LoginActivity, reuse that object for the life of this component.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMLoginViewModel(
        instance, provideLoginViewModelProvider.get());
    return instance;
  }

  private ActiveCodeActivity injectActiveCodeActivity(ActiveCodeActivity instance) {
    ActiveCodeActivity_MembersInjector.injectMViewModel(
        instance, provideActiveCodeViewModelProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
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
     * LoginModule falls back to a new instance. ActivityModule and ApplicationComponent must be
     * set, or build throws IllegalStateException.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(loginModule, activityModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's api() method to a Provider, so the LoginModule factories
   * can take the api as a dependency.
   */
  private static class ApiProvider implements Provider<Api> {
    private final ApplicationComponent applicationComponent;

    ApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Api get() {
      // Throws NullPointerException if api() returns null. This happens when a view model is first
      // built, not when build() is called.
      return Preconditions.checkNotNullFromComponent(applicationComponent.api());
    }
  }
}
