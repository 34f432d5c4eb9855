/*
 * Dagger factory that builds a SettingViewModel from three providers for the context,
 * SettingManager and SubscriptionStatus.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.billing.SubscriptionStatus;
import io.fruitful.dorsal.domain.SettingManager;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<Context> mContextProvider;

  private final Provider<SettingManager> mSettingManagerProvider;

  private final Provider<SubscriptionStatus> statusProvider;

  public SettingViewModel_Factory(
	  Provider<Context> mContextProvider,
	  Provider<SettingManager> mSettingManagerProvider,
	  Provider<SubscriptionStatus> statusProvider) {  
	this.mContextProvider = mContextProvider;
	this.mSettingManagerProvider = mSettingManagerProvider;
	this.statusProvider = statusProvider;
  }

  @Override
  public SettingViewModel get() {  
    // Each call asks all three providers again and returns a separate instance; nothing is cached
    // here.
    return newInstance(mContextProvider.get(), mSettingManagerProvider.get(), statusProvider.get());
  }

  public static SettingViewModel_Factory create(
	  Provider<Context> mContextProvider,
	  Provider<SettingManager> mSettingManagerProvider,
	  Provider<SubscriptionStatus> statusProvider) {  
    return new SettingViewModel_Factory(mContextProvider, mSettingManagerProvider, statusProvider);
  }

  /**
   * Builds directly from given values, bypassing providers; get() also uses it.
   */
  public static SettingViewModel newInstance(
	  Context context,
	  SettingManager settingManager,
	  SubscriptionStatus status) {  
    return new SettingViewModel(context, settingManager, status);
  }
}
