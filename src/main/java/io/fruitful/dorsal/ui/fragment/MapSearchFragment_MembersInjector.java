/*
 * Member injector for MapSearchFragment. It holds a provider of SearchViewModel, and each
 * injectMembers call takes one instance from the provider and assigns it to the fragment's
 * package-private mSearchViewModel field.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;

import javax.inject.Provider;

public final class MapSearchFragment_MembersInjector implements MembersInjector<MapSearchFragment> {
    private final Provider<SearchViewModel> mSearchViewModelProvider;

    public MapSearchFragment_MembersInjector(Provider<SearchViewModel> mSearchViewModelProvider) {
        this.mSearchViewModelProvider = mSearchViewModelProvider;
    }

    public static MembersInjector<MapSearchFragment> create(Provider<SearchViewModel> mSearchViewModelProvider) {
        return new MapSearchFragment_MembersInjector(mSearchViewModelProvider);
    }

    @Override
    public void injectMembers(MapSearchFragment instance) {
        // Calls the provider on every injection. Whether that yields a fresh or shared view model
        // depends on the provider's binding.
        injectMSearchViewModel(instance, mSearchViewModelProvider.get());
    }

    public static void injectMSearchViewModel(MapSearchFragment instance, SearchViewModel mSearchViewModel) {
        instance.mSearchViewModel = mSearchViewModel;
    }
}
