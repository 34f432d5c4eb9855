/*
 * Fills the injected fields of a SubmitFragment from four Dagger providers. injectMembers calls
 * get() once on each provider and passes the value to a static setter that assigns the field
 * directly. The search view model goes through MapSearchFragment_MembersInjector's setter rather
 * than one in this class. The other three values go through this class's own setters. These static
 * setters can also be called alone to set a single field without the providers.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.domain.SearchManager;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;
import io.fruitful.dorsal.ui.viewmodel.SubmitViewModel;

import javax.inject.Provider;

public final class SubmitFragment_MembersInjector
    implements MembersInjector<SubmitFragment> {
  private final Provider<SearchViewModel> mSearchViewModelProvider;

  private final Provider<SubmitViewModel> mViewModelProvider;

  private final Provider<BillingViewModel> mBillingViewModelProvider;

  private final Provider<SearchManager> searchManagerProvider;

  public SubmitFragment_MembersInjector(
      Provider<SearchViewModel> mSearchViewModelProvider,
      Provider<SubmitViewModel> mViewModelProvider,
      Provider<BillingViewModel> mBillingViewModelProvider,
      Provider<SearchManager> searchManagerProvider) {
    this.mSearchViewModelProvider = mSearchViewModelProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mBillingViewModelProvider = mBillingViewModelProvider;
    this.searchManagerProvider = searchManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds nothing beyond
   * building the injector.
   */
  public static MembersInjector<SubmitFragment> create(
      Provider<SearchViewModel> mSearchViewModelProvider,
      Provider<SubmitViewModel> mViewModelProvider,
      Provider<BillingViewModel> mBillingViewModelProvider,
      Provider<SearchManager> searchManagerProvider) {
    return new SubmitFragment_MembersInjector(
        mSearchViewModelProvider,
        mViewModelProvider,
        mBillingViewModelProvider,
        searchManagerProvider);
  }

  @Override
  public void injectMembers(SubmitFragment instance) {
    // Each call takes one fresh get() from every provider, so whether the fragment shares an
    // instance depends on the provider's scope. Fields are set in this order: search view model,
    // view model, billing view model, search manager.
    MapSearchFragment_MembersInjector.injectMSearchViewModel(instance, mSearchViewModelProvider.get());
    injectMViewModel(instance, mViewModelProvider.get());
    injectMBillingViewModel(instance, mBillingViewModelProvider.get());
    injectSearchManager(instance, searchManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private and this class must stay in the
   * fragment's package.
   */
  public static void injectMViewModel(
      SubmitFragment instance, SubmitViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMBillingViewModel(
      SubmitFragment instance, BillingViewModel mBillingViewModel) {
    instance.mBillingViewModel = mBillingViewModel;
  }

  public static void injectSearchManager(
      SubmitFragment instance, SearchManager searchManager) {
    instance.searchManager = searchManager;
  }
}
