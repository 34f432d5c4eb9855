package io.fruitful.dorsal.ui.activity;

import dagger.MembersInjector;

import io.fruitful.dorsal.ui.viewmodel.LoginViewModel;

import javax.inject.Provider;

/**
 * Sets LoginActivity's view model field from the provider. Each injectMembers call stores whatever
 * the provider returns at that moment.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel> mLoginViewModelProvider;

  public LoginActivity_MembersInjector(Provider<LoginViewModel> mLoginViewModelProvider) {
    this.mLoginViewModelProvider = mLoginViewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginViewModel> mLoginViewModelProvider) {
    return new LoginActivity_MembersInjector(mLoginViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMLoginViewModel(instance, mLoginViewModelProvider.get());
  }

  /**
   * Writes the field directly, so mLoginViewModel must not become private.
   */
  public static void injectMLoginViewModel(LoginActivity instance, LoginViewModel mLoginViewModel) {
    instance.mLoginViewModel = mLoginViewModel;
  }
}
