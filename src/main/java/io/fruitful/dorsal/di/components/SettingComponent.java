/*
 * Declares the settings component that DaggerSettingComponent implements. It injects
 * AskNotificationFragment and NotificationFragment using SettingModule, ActivityModule and
 * ApplicationComponent.
 */
package io.fruitful.dorsal.di.components;

import dagger.Component;

import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.SettingModule;
import io.fruitful.dorsal.ui.fragment.AskNotificationFragment;
import io.fruitful.dorsal.ui.fragment.NotificationFragment;

@Component(
    dependencies = {
        ApplicationComponent.class
    },
    modules = {
        SettingModule.class, ActivityModule.class
    }
)
public interface SettingComponent {
  void inject(AskNotificationFragment askNotificationFragment);

  void inject(NotificationFragment notificationFragment);
}
