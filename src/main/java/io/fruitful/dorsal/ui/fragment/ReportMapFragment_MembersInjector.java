/*
 * Fills the fragment's three injected fields from providers. The constructor, or create, stores
 * one provider per field. injectMembers asks each provider for a value and assigns it through the
 * static inject methods, which write the fragment's non-private fields directly.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.domain.ReportManager;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;

import javax.inject.Provider;

public final class ReportMapFragment_MembersInjector implements MembersInjector<ReportMapFragment> {
  private final Provider<ReportManager> mReportManagerProvider;

  private final Provider<SettingManager> mSettingManagerProvider;

  private final Provider<BillingViewModel> billingViewModelProvider;

  public ReportMapFragment_MembersInjector(Provider<ReportManager> mReportManagerProvider,
      Provider<SettingManager> mSettingManagerProvider,
      Provider<BillingViewModel> billingViewModelProvider) {
    this.mReportManagerProvider = mReportManagerProvider;
    this.mSettingManagerProvider = mSettingManagerProvider;
    this.billingViewModelProvider = billingViewModelProvider;
  }

  public static MembersInjector<ReportMapFragment> create(
      Provider<ReportManager> mReportManagerProvider,
      Provider<SettingManager> mSettingManagerProvider,
      Provider<BillingViewModel> billingViewModelProvider) {
    return new ReportMapFragment_MembersInjector(
        mReportManagerProvider, mSettingManagerProvider, billingViewModelProvider);
  }

  @Override
  public void injectMembers(ReportMapFragment instance) {
    // Each provider is asked once per injection, so whether the fragment gets a shared or a new
    // instance depends on how that provider is scoped.
    injectMReportManager(instance, mReportManagerProvider.get());
    injectMSettingManager(instance, mSettingManagerProvider.get());
    injectBillingViewModel(instance, billingViewModelProvider.get());
  }

  /**
   * The static setters let a caller assign a single field without a provider; they rely on the
   * fields staying visible within this package.
   */
  public static void injectMReportManager(
      ReportMapFragment instance, ReportManager mReportManager) {
    instance.mReportManager = mReportManager;
  }

  public static void injectMSettingManager(
      ReportMapFragment instance, SettingManager mSettingManager) {
    instance.mSettingManager = mSettingManager;
  }

  public static void injectBillingViewModel(
      ReportMapFragment instance, BillingViewModel billingViewModel) {
    instance.billingViewModel = billingViewModel;
  }
}
