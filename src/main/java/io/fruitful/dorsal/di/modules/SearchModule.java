/*
 * Dagger module that builds a SearchViewModel from the activity Context, a new SearchManager
 * wrapping the injected Api, and two search options fixed when the module is constructed.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.Provides;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.SearchManager;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;

import javax.inject.Named;

@dagger.Module
public class SearchModule {
    private int searchMode;
    private boolean searchEverything;

    /**
     * Leaves searchMode at 0 and searchEverything at false, the Java defaults, which every view
     * model then receives.
     */
    public SearchModule() {}

    public SearchModule(int searchMode, boolean searchEverything) {
        this.searchMode = searchMode;
        this.searchEverything = searchEverything;
    }

    @Provides
    SearchViewModel provideSearchViewModel(@Named("activityContext")Context context, Api api) {
        return new SearchViewModel(
                context,
                new SearchManager(api),
                searchMode,
                searchEverything
        );
    }
}
