package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.domain.LoginManager;
import io.fruitful.dorsal.domain.RegisterManager;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<RegisterManager> registerManagerProvider;

  public LoginViewModel_Factory(Provider<Context> contextProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    this.contextProvider = contextProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(
        contextProvider.get(), loginManagerProvider.get(), registerManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    return new LoginViewModel_Factory(contextProvider, loginManagerProvider, registerManagerProvider);
  }

  public static LoginViewModel newInstance(Context context, LoginManager loginManager,
      RegisterManager registerManager) {
    return new LoginViewModel(context, loginManager, registerManager);
  }
}
