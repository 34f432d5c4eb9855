/*
 * Sets HomeFragment's injected view models from three providers. injectMembers fills the inherited
 * search view model through SearchFragment's injector, then fills the state and billing view
 * models, calling each provider's get once per call. The static inject methods assign one field
 * directly and can be used on their own.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;
import io.fruitful.dorsal.ui.viewmodel.StateViewModel;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<SearchViewModel> searchViewModelProvider;

  private final Provider<StateViewModel> stateViewModelProvider;

  private final Provider<BillingViewModel> billingViewModelProvider;

  public HomeFragment_MembersInjector(
      Provider<SearchViewModel> searchViewModelProvider,
      Provider<StateViewModel> stateViewModelProvider,
      Provider<BillingViewModel> billingViewModelProvider) {
    this.searchViewModelProvider = searchViewModelProvider;
    this.stateViewModelProvider = stateViewModelProvider;
    this.billingViewModelProvider = billingViewModelProvider;
  }

  /**
   * Works like the constructor and keeps the providers in the same order.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<SearchViewModel> searchViewModelProvider,
      Provider<StateViewModel> stateViewModelProvider,
      Provider<BillingViewModel> billingViewModelProvider) {
    return new HomeFragment_MembersInjector(
        searchViewModelProvider, stateViewModelProvider, billingViewModelProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The superclass field is set first, then this class's own fields.
    SearchFragment_MembersInjector.injectSearchViewModel(instance, searchViewModelProvider.get());
    injectStateViewModel(instance, stateViewModelProvider.get());
    injectBillingViewModel(instance, billingViewModelProvider.get());
  }

  public static void injectStateViewModel(
      HomeFragment instance, StateViewModel stateViewModel) {
    instance.stateViewModel = stateViewModel;
  }

  public static void injectBillingViewModel(
      HomeFragment instance, BillingViewModel billingViewModel) {
    instance.billingViewModel = billingViewModel;
  }
}
