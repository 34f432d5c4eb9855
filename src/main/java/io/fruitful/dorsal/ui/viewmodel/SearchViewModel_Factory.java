/*
 * Dagger factory that builds SearchViewModel from four providers: activity Context, SearchManager,
 * search mode and the search-everything flag.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.domain.SearchManager;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
    private final Provider<Context> mContextProvider;
    private final Provider<SearchManager> mManagerProvider;
    private final Provider<Integer> mSearchModeProvider;
    private final Provider<Boolean> searchEverythingProvider;

    public SearchViewModel_Factory(
            Provider<Context> mContextProvider,
            Provider<SearchManager> mManagerProvider,
            Provider<Integer> mSearchModeProvider,
            Provider<Boolean> searchEverythingProvider) {
        this.mContextProvider = mContextProvider;
        this.mManagerProvider = mManagerProvider;
        this.mSearchModeProvider = mSearchModeProvider;
        this.searchEverythingProvider = searchEverythingProvider;
    }

    @Override
    public SearchViewModel get() {
        // Each get() reads all four providers again and returns a new view model; the Integer and
        // Boolean values are unboxed, so those providers must not supply null.
        return newInstance(mContextProvider.get(), mManagerProvider.get(), mSearchModeProvider.get(), searchEverythingProvider.get());
    }

    /**
     * Static entry point that only wraps the constructor; it stores the providers without reading
     * them.
     */
    public static SearchViewModel_Factory create(
            Provider<Context> mContextProvider,
            Provider<SearchManager> mManagerProvider,
            Provider<Integer> mSearchModeProvider,
            Provider<Boolean> searchEverythingProvider) {
        return new SearchViewModel_Factory(mContextProvider, mManagerProvider, mSearchModeProvider, searchEverythingProvider);
    }

    /**
     * Plain constructor call used by get(); mode should be one of the SearchMode constants, as the
     * view model's constructor declares.
     */
    public static SearchViewModel newInstance(Context context, SearchManager manager, int mode, boolean searchEverything) {
        return new SearchViewModel(context, manager, mode, searchEverything);
    }
}
