package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.ReportDetailViewModel;

import javax.inject.Provider;

/**
 * Fills both view models by direct field assignment. That is why the fields are package-visible
 * rather than private.
 */
public final class ReportDetailFragment_MembersInjector implements MembersInjector<ReportDetailFragment> {
  private final Provider<ReportDetailViewModel> viewModelProvider;
  private final Provider<BillingViewModel> billingViewModelProvider;

  public ReportDetailFragment_MembersInjector(Provider<ReportDetailViewModel> viewModelProvider,
      Provider<BillingViewModel> billingViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.billingViewModelProvider = billingViewModelProvider;
  }

  public static MembersInjector<ReportDetailFragment> create(
      Provider<ReportDetailViewModel> viewModelProvider,
      Provider<BillingViewModel> billingViewModelProvider) {
    return new ReportDetailFragment_MembersInjector(viewModelProvider, billingViewModelProvider);
  }

  @Override
  public void injectMembers(ReportDetailFragment instance) {
    // Each call fetches from the providers again. Whether that gives new objects depends on how
    // they are scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectBillingViewModel(instance, billingViewModelProvider.get());
  }

  public static void injectViewModel(ReportDetailFragment instance,
      ReportDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectBillingViewModel(ReportDetailFragment instance,
      BillingViewModel billingViewModel) {
    instance.billingViewModel = billingViewModel;
  }
}
