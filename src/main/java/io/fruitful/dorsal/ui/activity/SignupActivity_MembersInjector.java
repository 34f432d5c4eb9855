/*
 * Supplies SignupActivity with its view model: each injectMembers call fetches one instance from
 * the held Provider and writes it directly into the activity's package-visible field.
 */
package io.fruitful.dorsal.ui.activity;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.SignupViewModel;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  private final Provider<SignupViewModel> signupViewModelProvider;

  public SignupActivity_MembersInjector(Provider<SignupViewModel> signupViewModelProvider) {
    this.signupViewModelProvider = signupViewModelProvider;
  }

  public static MembersInjector<SignupActivity> create(
      Provider<SignupViewModel> signupViewModelProvider) {
    return new SignupActivity_MembersInjector(signupViewModelProvider);
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    injectSignupViewModel(instance, signupViewModelProvider.get());
  }

  /**
   * Static, so a component can set the field without building an injector; the value is assigned
   * exactly as given.
   */
  public static void injectSignupViewModel(
      SignupActivity instance, SignupViewModel signupViewModel) {
    instance.signupViewModel = signupViewModel;
  }
}
