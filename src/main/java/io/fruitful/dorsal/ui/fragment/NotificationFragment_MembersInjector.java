/*
 * Sets the fragment's view model field from a provider, asking the provider for a value on each
 * injectMembers call.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.NotificationViewModel;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<NotificationViewModel> viewModelProvider;

  public NotificationFragment_MembersInjector(Provider<NotificationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Factory that only wraps the provider; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<NotificationFragment> create(Provider<NotificationViewModel> viewModelProvider) {
    return new NotificationFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why viewModel in the fragment is not
   * private.
   */
  public static void injectViewModel(NotificationFragment instance, NotificationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
