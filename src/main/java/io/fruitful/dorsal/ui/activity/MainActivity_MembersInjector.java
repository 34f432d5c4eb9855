/*
 * MainActivity_MembersInjector fills MainActivity's injected fields, calling get() on four
 * providers. The constructor and create only keep the providers, and injectMembers resolves each
 * one and hands the value to a static setter. Each setter writes a field of the activity directly,
 * so those fields have to stay visible to this package. The static setters can also be called on
 * their own with a value already in hand.
 */
package io.fruitful.dorsal.ui.activity;

import dagger.MembersInjector;

import io.fruitful.dorsal.domain.LogoutManager;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.ui.viewmodel.AccountViewModel;
import io.fruitful.dorsal.ui.viewmodel.BillingActivityViewModel;

import javax.inject.Provider;

/**
 * Fills MainActivity's four injected fields. Each injectMembers call takes a new get() from every
 * provider, so the providers' scope decides whether instances are shared.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AccountViewModel> mAccountViewModelProvider;

  private final Provider<BillingActivityViewModel> mBillingViewModelProvider;

  private final Provider<LogoutManager> mLogoutManagerProvider;

  private final Provider<SettingManager> mSettingManagerProvider;

  /**
   * Only stores the providers; no get() runs here, so nothing is created until injectMembers.
   */
  public MainActivity_MembersInjector(
      Provider<AccountViewModel> mAccountViewModelProvider,
      Provider<BillingActivityViewModel> mBillingViewModelProvider,
      Provider<LogoutManager> mLogoutManagerProvider,
      Provider<SettingManager> mSettingManagerProvider) {
    this.mAccountViewModelProvider = mAccountViewModelProvider;
    this.mBillingViewModelProvider = mBillingViewModelProvider;
    this.mLogoutManagerProvider = mLogoutManagerProvider;
    this.mSettingManagerProvider = mSettingManagerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AccountViewModel> mAccountViewModelProvider,
      Provider<BillingActivityViewModel> mBillingViewModelProvider,
      Provider<LogoutManager> mLogoutManagerProvider,
      Provider<SettingManager> mSettingManagerProvider) {
    return new MainActivity_MembersInjector(
        mAccountViewModelProvider,
        mBillingViewModelProvider,
        mLogoutManagerProvider,
        mSettingManagerProvider);
  }

  /**
   * For each field, the provider's get() runs before the write. With a null instance, the account
   * provider is still called and the first write throws NullPointerException.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in declaration order.
    injectMAccountViewModel(instance, mAccountViewModelProvider.get());
    injectMBillingViewModel(instance, mBillingViewModelProvider.get());
    injectMLogoutManager(instance, mLogoutManagerProvider.get());
    injectMSettingManager(instance, mSettingManagerProvider.get());
  }

  /**
   * Like the three setters below, it stores the value as given, null included, and replaces any
   * value already in the field.
   */
  public static void injectMAccountViewModel(
      MainActivity instance, AccountViewModel mAccountViewModel) {
    instance.mAccountViewModel = mAccountViewModel;
  }

  public static void injectMBillingViewModel(
      MainActivity instance, BillingActivityViewModel mBillingViewModel) {
    instance.mBillingViewModel = mBillingViewModel;
  }

  public static void injectMLogoutManager(MainActivity instance, LogoutManager mLogoutManager) {
    instance.mLogoutManager = mLogoutManager;
  }

  public static void injectMSettingManager(MainActivity instance, SettingManager mSettingManager) {
    instance.mSettingManager = mSettingManager;
  }
}
