/*
 * Dagger members injector for SearchFragment. Each injectMembers call takes a value from the
 * provider and assigns it to the fragment's package-private view model field. The static
 * injectSearchViewModel lets a component assign an instance it already holds.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchViewModel> searchViewModelProvider;

  public SearchFragment_MembersInjector(Provider<SearchViewModel> searchViewModelProvider) {
    this.searchViewModelProvider = searchViewModelProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchViewModel> searchViewModelProvider) {
    return new SearchFragment_MembersInjector(searchViewModelProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A new provider.get() call happens on every injection, so whether instances are shared
    // depends on the provider's scope.
    injectSearchViewModel(instance, searchViewModelProvider.get());
  }

  public static void injectSearchViewModel(SearchFragment instance,
      SearchViewModel searchViewModel) {
    instance.searchViewModel = searchViewModel;
  }
}
