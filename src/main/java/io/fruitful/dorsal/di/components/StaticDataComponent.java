/*
 * Component interface for injecting FilterPopup from StaticDataModule and ApplicationComponent,
 * implemented by DaggerStaticDataComponent.
 */
package io.fruitful.dorsal.di.components;

import dagger.Component;

import io.fruitful.dorsal.di.modules.StaticDataModule;
import io.fruitful.dorsal.ui.view.FilterPopup;

@Component(
    dependencies = {
        ApplicationComponent.class
    },
    modules = {
        StaticDataModule.class
    }
)
public interface StaticDataComponent {
  void inject(FilterPopup filterPopup);
}
