/*
 * Builds AccountViewModel instances for Dagger from three providers: the activity context, the
 * account manager and the setting manager. The providers are stored at creation and only queried
 * in get, so each get call asks every provider again and returns a new view model.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.domain.AccountManager;
import io.fruitful.dorsal.domain.SettingManager;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SettingManager> settingManagerProvider;

  public AccountViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SettingManager> settingManagerProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.settingManagerProvider = settingManagerProvider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(
        contextProvider.get(), accountManagerProvider.get(), settingManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor; nothing is resolved until get is called.
   */
  public static AccountViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SettingManager> settingManagerProvider) {
    return new AccountViewModel_Factory(
        contextProvider, accountManagerProvider, settingManagerProvider);
  }

  /**
   * Calls the constructor directly, letting callers with ready values skip the providers.
   */
  public static AccountViewModel newInstance(
      Context context, AccountManager accountManager, SettingManager settingManager) {
    return new AccountViewModel(context, accountManager, settingManager);
  }
}
