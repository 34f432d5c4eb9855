/*
 * Component interface, implemented by DaggerSubmitComponent, whose single inject method fills
 * SubmitFragment from SubmitModule, ActivityModule, SearchModule, BillingModule and
 * ApplicationComponent.
 */
package io.fruitful.dorsal.di.components;

import dagger.Component;

import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.BillingModule;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.di.modules.SubmitModule;
import io.fruitful.dorsal.ui.fragment.SubmitFragment;

@Component(
    dependencies = {
        ApplicationComponent.class
    },
    modules = {
        SubmitModule.class, ActivityModule.class, SearchModule.class, BillingModule.class
    }
)
public interface SubmitComponent {
  void inject(SubmitFragment submitFragment);
}
