/*
 * Sets the fragment's profile and billing view model fields from two providers, asking each
 * provider for a value on every injectMembers call.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.ProfileViewModel;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileViewModel> profileViewModelProvider;

  private final Provider<BillingViewModel> billingViewModelProvider;

  public ProfileFragment_MembersInjector(Provider<ProfileViewModel> profileViewModelProvider, Provider<BillingViewModel> billingViewModelProvider) {
    this.profileViewModelProvider = profileViewModelProvider;
    this.billingViewModelProvider = billingViewModelProvider;
  }

  /**
   * Factory that only wraps the two providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ProfileFragment> create(Provider<ProfileViewModel> profileViewModelProvider, Provider<BillingViewModel> billingViewModelProvider) {
    return new ProfileFragment_MembersInjector(profileViewModelProvider, billingViewModelProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The profile view model is fetched and assigned before the billing one.
    injectProfileViewModel(instance, profileViewModelProvider.get());
    injectBillingViewModel(instance, billingViewModelProvider.get());
  }

  /**
   * Static setters assign the package-private fields directly, so the fragment's fields cannot be
   * private and can also be set without an injector instance.
   */
  public static void injectProfileViewModel(ProfileFragment instance, ProfileViewModel profileViewModel) {
    instance.profileViewModel = profileViewModel;
  }

  public static void injectBillingViewModel(ProfileFragment instance, BillingViewModel billingViewModel) {
    instance.billingViewModel = billingViewModel;
  }
}
