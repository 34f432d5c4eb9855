package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.SubscriptionViewModel;

import javax.inject.Provider;

/**
 * Sets SubscriptionFragment's view model from a Dagger provider. create and the constructor only
 * store the provider. injectMembers takes one value from it, and the static setter writes the
 * field directly.
 */
public final class SubscriptionFragment_MembersInjector
    implements MembersInjector<SubscriptionFragment> {
  private final Provider<SubscriptionViewModel> mViewModelProvider;

  public SubscriptionFragment_MembersInjector(
      Provider<SubscriptionViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<SubscriptionViewModel> mViewModelProvider) {
    return new SubscriptionFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    // Takes one value from the provider on each call; sharing depends on the provider's scope.
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static void injectMViewModel(
      SubscriptionFragment instance, SubscriptionViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
