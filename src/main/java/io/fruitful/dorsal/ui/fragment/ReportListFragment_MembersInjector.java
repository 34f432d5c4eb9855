/*
 * Fills the fragment's injected fields from three providers. The base class's search view model
 * comes first, through the base injector's static method, then this class's report list and
 * billing view models. Each provider is queried once per injectMembers call.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.ReportListViewModel;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;

import javax.inject.Provider;

public final class ReportListFragment_MembersInjector implements MembersInjector<ReportListFragment> {
  private final Provider<SearchViewModel> searchViewModelProvider;

  private final Provider<ReportListViewModel> reportListViewModelProvider;

  private final Provider<BillingViewModel> billingViewModelProvider;

  public ReportListFragment_MembersInjector(
      Provider<SearchViewModel> searchViewModelProvider,
      Provider<ReportListViewModel> reportListViewModelProvider,
      Provider<BillingViewModel> billingViewModelProvider) {
    this.searchViewModelProvider = searchViewModelProvider;
    this.reportListViewModelProvider = reportListViewModelProvider;
    this.billingViewModelProvider = billingViewModelProvider;
  }

  public static MembersInjector<ReportListFragment> create(
      Provider<SearchViewModel> searchViewModelProvider,
      Provider<ReportListViewModel> reportListViewModelProvider,
      Provider<BillingViewModel> billingViewModelProvider) {
    return new ReportListFragment_MembersInjector(searchViewModelProvider, reportListViewModelProvider, billingViewModelProvider);
  }

  @Override
  public void injectMembers(ReportListFragment instance) {
    // The inherited field is set through the base class's injector, so the fragment gets all three
    // view models from one call.
    SearchFragment_MembersInjector.injectSearchViewModel(instance, searchViewModelProvider.get());
    injectReportListViewModel(instance, reportListViewModelProvider.get());
    injectBillingViewModel(instance, billingViewModelProvider.get());
  }

  public static void injectReportListViewModel(ReportListFragment instance,
      ReportListViewModel reportListViewModel) {
    // The static setters only assign the field, so they can be reused by injectors of subclasses.
    instance.reportListViewModel = reportListViewModel;
  }

  public static void injectBillingViewModel(ReportListFragment instance,
      BillingViewModel billingViewModel) {
    instance.billingViewModel = billingViewModel;
  }
}
