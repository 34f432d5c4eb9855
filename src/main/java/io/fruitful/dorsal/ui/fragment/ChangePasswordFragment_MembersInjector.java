/*
 * Fills a ChangePasswordFragment's view-model field through Dagger's MembersInjector contract. The
 * provider passed in at construction is asked for a SettingViewModel on each injectMembers call.
 * The static injectMViewModel then writes that value straight into the fragment's field.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.SettingViewModel;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<SettingViewModel> mViewModelProvider;

  public ChangePasswordFragment_MembersInjector(Provider<SettingViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<SettingViewModel> mViewModelProvider) {
    return new ChangePasswordFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Each call asks the provider again, so whether the fragment gets a shared or a fresh
    // SettingViewModel depends on the provider given to the constructor.
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static void injectMViewModel(ChangePasswordFragment instance,
      SettingViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
