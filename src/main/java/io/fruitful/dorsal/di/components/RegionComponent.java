/*
 * Dagger component that fills the injected fields of HomeFragment and StateZoneFragment from four
 * modules plus ApplicationComponent. Besides injection, it exposes State and Country through
 * provision methods, so code holding the component can read those objects directly.
 */
package io.fruitful.dorsal.di.components;

import dagger.Component;

import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.BillingModule;
import io.fruitful.dorsal.di.modules.RegionModule;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.ui.fragment.HomeFragment;
import io.fruitful.dorsal.ui.fragment.StateZoneFragment;

@Component(
    dependencies = {
        ApplicationComponent.class
    },
    modules = {
        RegionModule.class, ActivityModule.class, BillingModule.class, SearchModule.class
    }
)
public interface RegionComponent {
  void inject(HomeFragment homeFragment);

  void inject(StateZoneFragment stateZoneFragment);

  State state();

  Country country();
}
