/*
 * Fills SettingFragment's two @Inject fields from providers. injectMembers asks each provider for
 * a value and stores it with the matching static helper, which writes the field directly. The
 * fields are package-visible so that these helpers, in the same package, can assign them.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.SettingViewModel;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingViewModel> mViewModelProvider;

  private final Provider<BillingViewModel> billingViewModelProvider;

  public SettingFragment_MembersInjector(
      Provider<SettingViewModel> mViewModelProvider,
      Provider<BillingViewModel> billingViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.billingViewModelProvider = billingViewModelProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingViewModel> mViewModelProvider,
      Provider<BillingViewModel> billingViewModelProvider) {
    return new SettingFragment_MembersInjector(mViewModelProvider, billingViewModelProvider);
  }

  /**
   * The settings view model is injected before the billing view model, and the providers are asked
   * again on every call.
   */
  @Override
  public void injectMembers(SettingFragment instance) {
    injectMViewModel(instance, mViewModelProvider.get());
    injectBillingViewModel(instance, billingViewModelProvider.get());
  }

  public static void injectMViewModel(SettingFragment instance, SettingViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectBillingViewModel(
      SettingFragment instance, BillingViewModel billingViewModel) {
    instance.billingViewModel = billingViewModel;
  }
}
