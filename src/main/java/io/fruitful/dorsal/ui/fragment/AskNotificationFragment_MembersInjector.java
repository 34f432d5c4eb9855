/*
 * Dagger members injector that sets the fragment's settingManager field from a provider.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.domain.SettingManager;

import javax.inject.Provider;

public final class AskNotificationFragment_MembersInjector
    implements MembersInjector<AskNotificationFragment> {
  private final Provider<SettingManager> settingManagerProvider;

  public AskNotificationFragment_MembersInjector(Provider<SettingManager> settingManagerProvider) {
    this.settingManagerProvider = settingManagerProvider;
  }

  public static MembersInjector<AskNotificationFragment> create(
      Provider<SettingManager> settingManagerProvider) {
    return new AskNotificationFragment_MembersInjector(settingManagerProvider);
  }

  @Override
  public void injectMembers(AskNotificationFragment instance) {
    // Asks the provider for a manager on each injection, so whether instances are shared depends
    // on that provider.
    injectSettingManager(instance, settingManagerProvider.get());
  }

  /**
   * Static entry that assigns the field directly, without going through a provider.
   */
  public static void injectSettingManager(
      AskNotificationFragment instance, SettingManager settingManager) {
    instance.settingManager = settingManager;
  }
}
