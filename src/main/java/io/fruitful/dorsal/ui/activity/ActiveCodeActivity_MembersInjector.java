/*
 * Dagger member injection for ActiveCodeActivity: create wraps a provider, and injectMembers draws
 * one view model from it and hands it to the static injectMViewModel, which stores it in the
 * activity's field.
 */
package io.fruitful.dorsal.ui.activity;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.ActiveCodeViewModel;

import javax.inject.Provider;

/**
 * Fills the view model field of ActiveCodeActivity from the provider. Each injectMembers call
 * asks the provider again.
 */
public final class ActiveCodeActivity_MembersInjector implements MembersInjector<ActiveCodeActivity> {
  private final Provider<ActiveCodeViewModel> mViewModelProvider;

  public ActiveCodeActivity_MembersInjector(Provider<ActiveCodeViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<ActiveCodeActivity> create(Provider<ActiveCodeViewModel> mViewModelProvider) {
    return new ActiveCodeActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(ActiveCodeActivity instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so mViewModel must stay non-private and in this package; any value
   * already there is replaced.
   */
  public static void injectMViewModel(ActiveCodeActivity instance, ActiveCodeViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
