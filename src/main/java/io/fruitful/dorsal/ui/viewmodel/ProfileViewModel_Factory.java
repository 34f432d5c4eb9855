/*
 * Dagger factory for ProfileViewModel: get() takes a Context and a RegisterManager from their
 * providers and passes them to newInstance, which calls the injected constructor; create and
 * newInstance are static helpers for wiring code.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.domain.RegisterManager;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RegisterManager> registerManagerProvider;

  public ProfileViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<RegisterManager> registerManagerProvider) {
    this.contextProvider = contextProvider;
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Both providers are queried on every get(), so each new view model receives whatever
    // instances they return at that moment.
    return newInstance(contextProvider.get(), registerManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<RegisterManager> registerManagerProvider) {
    return new ProfileViewModel_Factory(contextProvider, registerManagerProvider);
  }

  public static ProfileViewModel newInstance(Context context, RegisterManager registerManager) {
    return new ProfileViewModel(context, registerManager);
  }
}
