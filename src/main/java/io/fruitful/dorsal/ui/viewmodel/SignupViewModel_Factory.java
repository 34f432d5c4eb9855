/*
 * Builds SignupViewModel for Dagger. Each get() call pulls a Context and a RegisterManager from
 * the providers and passes them to newInstance, so every call yields a new view model. The static
 * create and newInstance build the factory or the model directly.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.domain.RegisterManager;

import javax.inject.Provider;

public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the RegisterManager for the constructor's second parameter, despite its name.
   */
  private final Provider<RegisterManager> loginManagerProvider;

  public SignupViewModel_Factory(
      Provider<Context> contextProvider, Provider<RegisterManager> loginManagerProvider) {
    this.contextProvider = contextProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public SignupViewModel get() {
    return newInstance(
        contextProvider.get(), loginManagerProvider.get());
  }

  public static SignupViewModel_Factory create(
      Provider<Context> contextProvider, Provider<RegisterManager> loginManagerProvider) {
    return new SignupViewModel_Factory(contextProvider, loginManagerProvider);
  }

  /** Proxies {@link SignupViewModel#SignupViewModel(Context, RegisterManager)} */
  public static SignupViewModel newInstance(Context context, RegisterManager loginManager) {
    return new SignupViewModel(context, loginManager);
  }
}
