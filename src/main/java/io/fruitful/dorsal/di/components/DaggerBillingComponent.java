/*
 * Builds the objects for the billing screens, and each inject method fills one activity's or
 * fragment's fields with view models and managers made here. Every manager is new on each call.
 * Managers take the api from the ApplicationComponent, and RegisterManager also takes its context
 * and GCM service. The activity's Context, the Activity and the SubscriptionStatus are each made
 * once per component, through memoizing providers set up in initialize. So every view model built
 * here shares one SubscriptionStatus, but two fields asking for the same manager type get distinct
 * objects. Instances come only from Builder, which needs an ActivityModule and an
 * ApplicationComponent and falls back to a new BillingModule.
 */
package io.fruitful.dorsal.di.components;

import android.app.Activity;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.billing.SubscriptionStatus;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.ActivityModule_ProvideActivityFactory;
import io.fruitful.dorsal.di.modules.ActivityModule_ProvideContextFactory;
import io.fruitful.dorsal.di.modules.BillingModule;
import io.fruitful.dorsal.di.modules.BillingModule_ProvideSubscriptionStatusFactory;
import io.fruitful.dorsal.domain.AccountManager;
import io.fruitful.dorsal.domain.LogoutManager;
import io.fruitful.dorsal.domain.RegisterManager;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.domain.SubscriptionManager;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.activity.MainActivity_MembersInjector;
import io.fruitful.dorsal.ui.fragment.AllReportFragment;
import io.fruitful.dorsal.ui.fragment.AllReportFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.ChangePasswordFragment;
import io.fruitful.dorsal.ui.fragment.ChangePasswordFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.ProfileFragment;
import io.fruitful.dorsal.ui.fragment.ProfileFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.SettingFragment;
import io.fruitful.dorsal.ui.fragment.SettingFragment_MembersInjector;
import io.fruitful.dorsal.ui.fragment.SubscriptionFragment;
import io.fruitful.dorsal.ui.fragment.SubscriptionFragment_MembersInjector;
import io.fruitful.dorsal.ui.viewmodel.AccountViewModel;
import io.fruitful.dorsal.ui.viewmodel.BillingActivityViewModel;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.ProfileViewModel;
import io.fruitful.dorsal.ui.viewmodel.SettingViewModel;
import io.fruitful.dorsal.ui.viewmodel.SubscriptionViewModel;

import javax.inject.Provider;

public final class DaggerBillingComponent implements BillingComponent {
  /**
   * Set in initialize, not at declaration. DoubleCheck means the module is asked for its Context
   * once, and that same object goes to every view model below.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One SubscriptionStatus per component: the activity-billing, billing and setting view models
   * all receive this same instance.
   */
  private Provider<SubscriptionStatus> provideSubscriptionStatusProvider;

  /**
   * Memoized like the Context provider; only subscriptionViewModel reads it.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Kept as a field because every manager factory reads the api and other values from it on each
   * call, not just once.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerBillingComponent(
      BillingModule billingModuleParam,
      ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // The providers must exist before any inject call, since the factory methods below dereference
    // them without checks.
    initialize(billingModuleParam, activityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new AccountManager on each call. checkNotNullFromComponent throws NullPointerException if
   * the application component returns a null api, so a null never reaches the manager.
   */
  private AccountManager accountManager() {
    return new AccountManager(
        Preconditions.checkNotNullFromComponent(applicationComponent.api()));
  }

  private SettingManager settingManager() {
    return new SettingManager(
        Preconditions.checkNotNullFromComponent(applicationComponent.api()));
  }

  /**
   * Calls accountManager() and settingManager() afresh, so these managers are not the ones
   * injected elsewhere. For example, MainActivity's SettingManager field holds a different object
   * from the one inside its account view model.
   */
  private AccountViewModel accountViewModel() {
    return new AccountViewModel(
        provideContextProvider.get(),
        accountManager(),
        settingManager());
  }

  /**
   * Shares the component's Context and SubscriptionStatus with the other view models, but gets its
   * own new AccountManager and SettingManager.
   */
  private BillingActivityViewModel billingActivityViewModel() {
    return new BillingActivityViewModel(
        provideContextProvider.get(),
        provideSubscriptionStatusProvider.get(),
        accountManager(),
        settingManager());
  }

  private LogoutManager logoutManager() {
    return new LogoutManager(
        Preconditions.checkNotNullFromComponent(applicationComponent.api()));
  }

  private SubscriptionManager subscriptionManager() {
    return new SubscriptionManager(
        Preconditions.checkNotNullFromComponent(applicationComponent.api()));
  }

  private SubscriptionViewModel subscriptionViewModel() {
    return new SubscriptionViewModel(
        provideActivityProvider.get(),
        subscriptionManager());
  }

  /**
   * Built anew per call, yet every BillingViewModel wraps the one shared SubscriptionStatus. So
   * AllReportFragment, SettingFragment and ProfileFragment each hold a different view model over
   * the same status object.
   */
  private BillingViewModel billingViewModel() {
    return new BillingViewModel(provideSubscriptionStatusProvider.get());
  }

  private SettingViewModel settingViewModel() {
    return new SettingViewModel(
        provideContextProvider.get(),
        settingManager(),
        provideSubscriptionStatusProvider.get());
  }

  /**
   * The only manager here that needs more than the api. If any of the three application-level
   * values is null, the call fails at once with NullPointerException.
   */
  private RegisterManager registerManager() {
    return new RegisterManager(
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.api()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getGcmService()));
  }

  private ProfileViewModel profileViewModel() {
    return new ProfileViewModel(
        provideContextProvider.get(),
        registerManager());
  }

  /**
   * DoubleCheck.provider keeps the first value the wrapped factory produces. The first get on each
   * provider calls into the module, and later gets return the cached object.
   */
  private void initialize(
      final BillingModule billingModuleParam,
      final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModuleParam));
    this.provideSubscriptionStatusProvider =
        DoubleCheck.provider(
            BillingModule_ProvideSubscriptionStatusFactory.create(billingModuleParam));
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SubscriptionFragment subscriptionFragment) {
    injectSubscriptionFragment(subscriptionFragment);
  }

  @Override
  public void inject(AllReportFragment allReportFragment) {
    injectAllReportFragment(allReportFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    injectSettingFragment(settingFragment);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(ChangePasswordFragment changePasswordFragment) {
    injectChangePasswordFragment(changePasswordFragment);
  }

  /**
   * Makes four separate objects, each view model with its own new managers. Only the Context and
   * SubscriptionStatus are shared among them.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMAccountViewModel(instance, accountViewModel());
    MainActivity_MembersInjector.injectMBillingViewModel(instance, billingActivityViewModel());
    MainActivity_MembersInjector.injectMLogoutManager(instance, logoutManager());
    MainActivity_MembersInjector.injectMSettingManager(instance, settingManager());
    return instance;
  }

  private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
    SubscriptionFragment_MembersInjector.injectMViewModel(instance, subscriptionViewModel());
    return instance;
  }

  private AllReportFragment injectAllReportFragment(AllReportFragment instance) {
    AllReportFragment_MembersInjector.injectBillingViewModel(instance, billingViewModel());
    return instance;
  }

  /**
   * Both view models receive the component's single SubscriptionStatus, though each is a distinct
   * object.
   */
  private SettingFragment injectSettingFragment(SettingFragment instance) {
    SettingFragment_MembersInjector.injectMViewModel(instance, settingViewModel());
    SettingFragment_MembersInjector.injectBillingViewModel(instance, billingViewModel());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectProfileViewModel(instance, profileViewModel());
    ProfileFragment_MembersInjector.injectBillingViewModel(instance, billingViewModel());
    return instance;
  }

  /**
   * Calls settingViewModel again, so this fragment gets a new SettingViewModel rather than the one
   * SettingFragment holds.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    ChangePasswordFragment_MembersInjector.injectMViewModel(instance, settingViewModel());
    return instance;
  }

  /**
   * Collects the three inputs. Each setter rejects null at once with NullPointerException, and
   * build decides which inputs may be left unset.
   */
  public static final class Builder {
    private BillingModule billingModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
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

    public BillingComponent build() {
      // BillingModule is optional and a default one is made when none was set. The other two have
      // no default: build throws IllegalStateException naming the missing class, checking
      // ActivityModule first.
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillingComponent(billingModule, activityModule, applicationComponent);
    }
  }
}
