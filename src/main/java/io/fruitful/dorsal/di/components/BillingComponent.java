/*
 * Dagger component that combines BillingModule and ActivityModule and depends on
 * ApplicationComponent, whose exposed context, Api, SubmitManager and GcmService become available
 * to its bindings. Its inject methods fill the @Inject members of MainActivity and five fragments.
 * Building it requires an ApplicationComponent instance in addition to the modules.
 */
package io.fruitful.dorsal.di.components;

import dagger.Component;

import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.BillingModule;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.fragment.AllReportFragment;
import io.fruitful.dorsal.ui.fragment.ChangePasswordFragment;
import io.fruitful.dorsal.ui.fragment.ProfileFragment;
import io.fruitful.dorsal.ui.fragment.SettingFragment;
import io.fruitful.dorsal.ui.fragment.SubscriptionFragment;

@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                BillingModule.class,
                ActivityModule.class
        }
)
public interface BillingComponent {

    void inject(MainActivity activity);
    void inject(SubscriptionFragment fragment);
    void inject(AllReportFragment fragment);
    void inject(SettingFragment fragment);
    void inject(ProfileFragment fragment);
    void inject(ChangePasswordFragment fragment);
}
