/*
 * Dagger module that binds a FilterViewModel built from the application Context, a new
 * StaticDataManager over the injected Api, and a filter-selection listener.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.Provides;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.StaticDataManager;
import io.fruitful.dorsal.ui.view.FilterPopup;
import io.fruitful.dorsal.ui.viewmodel.FilterViewModel;

import javax.inject.Named;

@dagger.Module
public class StaticDataModule {
    String country;
    private FilterPopup.OnSelectedFilterListener onSelectedFilterListener;

    public StaticDataModule(String country) {
        this.country = country;
    }

    /**
     * Each constructor sets just one field; a module built with the String constructor hands a
     * null listener to the view model.
     */
    public StaticDataModule(FilterPopup.OnSelectedFilterListener listener) {
        this.onSelectedFilterListener = listener;
    }

    @Provides
        public FilterViewModel provideFilterViewModel(@Named("applicationContext") Context context, Api api) {
        return new FilterViewModel(
                context,
                new StaticDataManager(api),
                onSelectedFilterListener
        );
    }
}
