/*
 * Wires the sign-up, profile, region, report, message and password screens and a background
 * service, with each inject method setting one field on its target to a freshly built view model
 * or manager. Only the activity Context is memoized, once per component, through the provider set
 * up in initialize. Every manager and view model is new per call, and the api, context and GCM
 * service are fetched from the ApplicationComponent each time. Builder requires both an
 * ActivityModule and an ApplicationComponent and has no optional inputs.
 */
package io.fruitful.dorsal.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.ActivityModule_ProvideContextFactory;
import io.fruitful.dorsal.domain.RegionManager;
import io.fruitful.dorsal.domain.RegisterManager;
import io.fruitful.dorsal.domain.ReportManager;
import io.fruitful.dorsal.ui.activity.ResetPasswordActivity;
import io.fruitful.dorsal.ui.activity.ResetPasswordActivity_MembersInjector;
import io.fruitful.dorsal.ui.activity.SignupActivity;
import io.fruitful.dorsal.ui.activity.SignupActivity_MembersInjector;
import io.fruitful.dorsal.ui.fragment.ChangeRegionFragment;
import io.fruitful.dorsal.ui.fragment.ChangeRegionFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.EditProfileFragment;
import io.fruitful.dorsal.ui.fragment.EditProfileFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.MyMessageFragment;
import io.fruitful.dorsal.ui.fragment.MyMessageFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.MyReportFragment;
import io.fruitful.dorsal.ui.fragment.MyReportFragment_MembersInjector;
import io.fruitful.dorsal.ui.service.BackgroundService;
import io.fruitful.dorsal.ui.service.BackgroundService_MembersInjector;
import io.fruitful.dorsal.ui.viewmodel.CountryViewModel;
import io.fruitful.dorsal.ui.viewmodel.MyMessageViewModel;
import io.fruitful.dorsal.ui.viewmodel.MyReportViewModel;
import io.fruitful.dorsal.ui.viewmodel.ProfileViewModel;
import io.fruitful.dorsal.ui.viewmodel.ResetPasswordViewModel;
import io.fruitful.dorsal.ui.viewmodel.SignupViewModel;

import javax.inject.Provider;

public final class DaggerDorsalComponent implements DorsalComponent {
  /**
   * Cached after the first get, so every view model from this component holds the same Context
   * object.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Read each time a manager is created, so the values come from the application component at call
   * time.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerDorsalComponent(
      ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shared recipe for four view models and the background service. Each call makes a distinct
   * RegisterManager, so CountryViewModel and ProfileViewModel, for example, never share one. A
   * null from any of the three application values throws NullPointerException.
   */
  private RegisterManager registerManager() {
    return new RegisterManager(
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.api()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getGcmService()));
  }

  private SignupViewModel signupViewModel() {
    return new SignupViewModel(
        provideContextProvider.get(),
        registerManager());
  }

  private ProfileViewModel profileViewModel() {
    return new ProfileViewModel(
        provideContextProvider.get(),
        registerManager());
  }

  private RegionManager regionManager() {
    return new RegionManager(
        Preconditions.checkNotNullFromComponent(applicationComponent.api()));
  }

  /**
   * Takes two managers: a new RegionManager and a further new RegisterManager.
   */
  private CountryViewModel countryViewModel() {
    return new CountryViewModel(
        provideContextProvider.get(),
        regionManager(),
        registerManager());
  }

  /**
   * MyReportViewModel and MyMessageViewModel each get a separate ReportManager instance from this
   * method.
   */
  private ReportManager reportManager() {
    return new ReportManager(
        Preconditions.checkNotNullFromComponent(applicationComponent.api()));
  }

  private MyReportViewModel myReportViewModel() {
    return new MyReportViewModel(reportManager());
  }

  private MyMessageViewModel myMessageViewModel() {
    return new MyMessageViewModel(reportManager());
  }

  private ResetPasswordViewModel resetPasswordViewModel() {
    return new ResetPasswordViewModel(
        provideContextProvider.get(),
        registerManager());
  }

  private void initialize(
      final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The only memoized binding in this component. Without DoubleCheck, each view model would call
    // the module's context factory again.
    this.provideContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModuleParam));
  }

  @Override
  public void inject(SignupActivity signupActivity) {
    injectSignupActivity(signupActivity);
  }

  @Override
  public void inject(BackgroundService backgroundService) {
    injectBackgroundService(backgroundService);
  }

  @Override
  public void inject(EditProfileFragment editProfileFragment) {
    injectEditProfileFragment(editProfileFragment);
  }

  @Override
  public void inject(ChangeRegionFragment changeRegionFragment) {
    injectChangeRegionFragment(changeRegionFragment);
  }

  @Override
  public void inject(MyReportFragment myReportFragment) {
    injectMyReportFragment(myReportFragment);
  }

  @Override
  public void inject(MyMessageFragment myMessageFragment) {
    injectMyMessageFragment(myMessageFragment);
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    injectResetPasswordActivity(resetPasswordActivity);
  }

  private SignupActivity injectSignupActivity(SignupActivity instance) {
    SignupActivity_MembersInjector.injectSignupViewModel(instance, signupViewModel());
    return instance;
  }

  private BackgroundService injectBackgroundService(BackgroundService instance) {
    // The service receives a manager directly rather than a view model. It uses the same
    // RegisterManager recipe as the screens but gets its own instance.
    BackgroundService_MembersInjector.injectMRegisterManger(instance, registerManager());
    return instance;
  }

  private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
    // The field takes a ProfileViewModel, built the same way as any other profile view model here,
    // with a new RegisterManager.
    EditProfileFragment_MembersInjector.injectViewModel(instance, profileViewModel());
    return instance;
  }

  private ChangeRegionFragment injectChangeRegionFragment(ChangeRegionFragment instance) {
    ChangeRegionFragment_MembersInjector.injectCountryViewModel(instance, countryViewModel());
    return instance;
  }

  private MyReportFragment injectMyReportFragment(MyReportFragment instance) {
    MyReportFragment_MembersInjector.injectViewModel(instance, myReportViewModel());
    return instance;
  }

  private MyMessageFragment injectMyMessageFragment(MyMessageFragment instance) {
    MyMessageFragment_MembersInjector.injectViewModel(instance, myMessageViewModel());
    return instance;
  }

  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    ResetPasswordActivity_MembersInjector.injectMViewModel(instance, resetPasswordViewModel());
    return instance;
  }

  /**
   * Unlike the billing and login builders, this one has no module with a default, so both inputs
   * must be set before build.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DorsalComponent build() {
      // The check order is fixed: if both inputs are absent, the missing ActivityModule is the one
      // reported.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDorsalComponent(activityModule, applicationComponent);
    }
  }
}
