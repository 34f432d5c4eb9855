/*
 * Fills FilterPopup's mViewModel field from a FilterViewModel provider, calling the provider once
 * for each injectMembers call. injectMViewModel assigns the field directly, which works because
 * the field is package-private and this class shares its package.
 */
package io.fruitful.dorsal.ui.view;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.FilterViewModel;

import javax.inject.Provider;

public final class FilterPopup_MembersInjector implements MembersInjector<FilterPopup> {
  private final Provider<FilterViewModel> mViewModelProvider;

  public FilterPopup_MembersInjector(Provider<FilterViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<FilterPopup> create(
      Provider<FilterViewModel> mViewModelProvider) {
    return new FilterPopup_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(FilterPopup instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static void injectMViewModel(FilterPopup instance, FilterViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
