/*
 * Dagger members injector that sets the fragment's billingViewModel field from a provider.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;

import javax.inject.Provider;

public final class AllReportFragment_MembersInjector implements MembersInjector<AllReportFragment> {
  private final Provider<BillingViewModel> billingViewModelProvider;

  public AllReportFragment_MembersInjector(Provider<BillingViewModel> billingViewModelProvider) {
    this.billingViewModelProvider = billingViewModelProvider;
  }

  public static MembersInjector<AllReportFragment> create(
      Provider<BillingViewModel> billingViewModelProvider) {
    return new AllReportFragment_MembersInjector(billingViewModelProvider);
  }

  @Override
  public void injectMembers(AllReportFragment instance) {
    // Asks the provider for a view model on each injection, so whether instances are shared
    // depends on that provider.
    injectBillingViewModel(instance, billingViewModelProvider.get());
  }

  /**
   * Static entry that assigns the field directly, without going through a provider.
   */
  public static void injectBillingViewModel(
      AllReportFragment instance, BillingViewModel billingViewModel) {
    instance.billingViewModel = billingViewModel;
  }
}
