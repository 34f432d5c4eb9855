/*
 * Dagger module for settings: it binds a SettingManager built on the injected Api, and a
 * NotificationViewModel that gets the activity Context and the AccountSetting passed to the
 * constructor.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.Provides;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.entity.AccountSetting;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.ui.viewmodel.NotificationViewModel;

import javax.inject.Named;

@dagger.Module
public class SettingModule {
    private AccountSetting accountSetting;

    /**
     * accountSetting stays null with this constructor and reaches the view model as null.
     */
    public SettingModule() {
    }

    public SettingModule(AccountSetting accountSetting) {
        this.accountSetting = accountSetting;
    }

    @Provides
    SettingManager provideSettingManager(Api api) {
        return new SettingManager(api);
    }

    @Provides
    NotificationViewModel provideNotificationViewModel(@Named("activityContext")Context context, Api api) {
        // Builds its own SettingManager instead of taking the one bound above, so this view model
        // and other consumers hold separate managers.
        return new NotificationViewModel(
                context,
                new SettingManager(api),
                accountSetting
        );
    }
}
