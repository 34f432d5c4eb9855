/*
 * Supplies BillingActivityViewModel instances for Dagger from providers for the context,
 * subscription status, account manager and setting manager. Providers are kept as given and only
 * queried in get, so each get call asks all four again and returns a new view model.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.billing.SubscriptionStatus;
import io.fruitful.dorsal.domain.AccountManager;
import io.fruitful.dorsal.domain.SettingManager;

import javax.inject.Provider;

public final class BillingActivityViewModel_Factory implements Factory<BillingActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionStatus> statusProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SettingManager> settingManagerProvider;

  public BillingActivityViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<SubscriptionStatus> statusProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SettingManager> settingManagerProvider) {
    this.contextProvider = contextProvider;
    this.statusProvider = statusProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.settingManagerProvider = settingManagerProvider;
  }

  @Override
  public BillingActivityViewModel get() {
    // Arguments are passed in the constructor's order: context, status, account manager, setting
    // manager.
    return newInstance(
        contextProvider.get(),
        statusProvider.get(),
        accountManagerProvider.get(),
        settingManagerProvider.get());
  }

  /**
   * Static wrapper over the constructor; no provider is queried here.
   */
  public static BillingActivityViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<SubscriptionStatus> statusProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SettingManager> settingManagerProvider) {
    return new BillingActivityViewModel_Factory(
        contextProvider, statusProvider, accountManagerProvider, settingManagerProvider);
  }

  /**
   * Builds the view model straight from ready values, skipping the providers.
   */
  public static BillingActivityViewModel newInstance(
      Context context,
      SubscriptionStatus status,
      AccountManager accountManager,
      SettingManager settingManager) {
    return new BillingActivityViewModel(context, status, accountManager, settingManager);
  }
}
