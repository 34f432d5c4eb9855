/*
 * Fills EditProfileFragment's viewModel under Dagger's MembersInjector contract. The provider held
 * from construction is asked for a ProfileViewModel on each injectMembers call. injectViewModel
 * assigns it to the fragment's package-visible field.
 */
package io.fruitful.dorsal.ui.fragment;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.ProfileViewModel;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<ProfileViewModel> viewModelProvider;

  public EditProfileFragment_MembersInjector(Provider<ProfileViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<ProfileViewModel> viewModelProvider) {
    return new EditProfileFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(EditProfileFragment instance, ProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
