/*
 * Dagger component that fills the injected fields of MapSearchFragment and SearchFragment using
 * SearchModule, ActivityModule and the bindings ApplicationComponent exposes.
 */
package io.fruitful.dorsal.di.components;

import dagger.Component;

import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.ui.fragment.MapSearchFragment;
import io.fruitful.dorsal.ui.fragment.SearchFragment;

@Component(
    dependencies = {
        ApplicationComponent.class
    },
    modules = {
        SearchModule.class, ActivityModule.class
    }
)
public interface SearchComponent {
  void inject(MapSearchFragment mapSearchFragment);

  void inject(SearchFragment searchFragment);
}
