/*
 * Supplies NotificationViewModel instances to Dagger through
 * SettingModule.provideNotificationViewModel, so every view model created here gets the
 * AccountSetting held by that module. On each call, get() resolves the Context and Api providers
 * anew, in that order, and routes them through a static helper that throws if the module returns
 * null.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.ui.viewmodel.NotificationViewModel;

import javax.inject.Provider;

public final class SettingModule_ProvideNotificationViewModelFactory implements Factory<NotificationViewModel> {
  private final SettingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  /**
   * Only stores the module and the providers; nothing is resolved until get() runs.
   */
  public SettingModule_ProvideNotificationViewModelFactory(SettingModule module, Provider<Context> contextProvider, Provider<Api> apiProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationViewModel get() {
    return provideNotificationViewModel(module, contextProvider.get(), apiProvider.get());
  }

  public static SettingModule_ProvideNotificationViewModelFactory create(SettingModule module, Provider<Context> contextProvider, Provider<Api> apiProvider) {
    return new SettingModule_ProvideNotificationViewModelFactory(module, contextProvider, apiProvider);
  }

  public static NotificationViewModel provideNotificationViewModel(SettingModule instance, Context context, Api api) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationViewModel(context, api));  
  }
}
