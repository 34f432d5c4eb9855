/*
 * Factory that builds a LoginViewModel from a LoginModule plus Context and Api providers. Only the
 * providers are stored at construction. Each get() pulls a Context and an Api from them and hands
 * both to the static provideLoginViewModel. That method calls the module and throws
 * NullPointerException on a null result, so every get() yields a new view model.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.ui.viewmodel.LoginViewModel;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginViewModelFactory implements Factory<LoginViewModel> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  public LoginModule_ProvideLoginViewModelFactory(LoginModule module,
      Provider<Context> contextProvider, Provider<Api> apiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideLoginViewModel(module, contextProvider.get(), apiProvider.get());
  }

  public static LoginModule_ProvideLoginViewModelFactory create(LoginModule module,
      Provider<Context> contextProvider, Provider<Api> apiProvider) {
    return new LoginModule_ProvideLoginViewModelFactory(module, contextProvider, apiProvider);
  }

  public static LoginViewModel provideLoginViewModel(LoginModule instance, Context context,
      Api api) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginViewModel(context, api));
  }
}
