/*
 * Supplies ChangeRegionFragment's countryViewModel under Dagger's MembersInjector contract. The
 * provider is held from construction and queried once per injectMembers call.
 * injectCountryViewModel assigns the result directly to the field, which is why that field is
 * package-visible rather than private.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.CountryViewModel;

import javax.inject.Provider;

public final class ChangeRegionFragment_MembersInjector implements MembersInjector<ChangeRegionFragment> {
  private final Provider<CountryViewModel> countryViewModelProvider;

  public ChangeRegionFragment_MembersInjector(
      Provider<CountryViewModel> countryViewModelProvider) {
    this.countryViewModelProvider = countryViewModelProvider;
  }

  public static MembersInjector<ChangeRegionFragment> create(
      Provider<CountryViewModel> countryViewModelProvider) {
    return new ChangeRegionFragment_MembersInjector(countryViewModelProvider);
  }

  @Override
  public void injectMembers(ChangeRegionFragment instance) {
    injectCountryViewModel(instance, countryViewModelProvider.get());
  }

  public static void injectCountryViewModel(ChangeRegionFragment instance,
      CountryViewModel countryViewModel) {
    instance.countryViewModel = countryViewModel;
  }
}
