/*
 * Factory that builds an ActiveCodeViewModel from a LoginModule and two providers. The constructor
 * only stores the providers and resolves nothing. Each get() asks the Context and Api providers
 * for values and passes them to the static provideActiveCodeViewModel. That method calls the
 * module, which creates a fresh view model with its own managers, and throws NullPointerException
 * if the module returns null.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.ui.viewmodel.ActiveCodeViewModel;

import javax.inject.Provider;

public final class LoginModule_ProvideActiveCodeViewModelFactory implements Factory<ActiveCodeViewModel> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  public LoginModule_ProvideActiveCodeViewModelFactory(LoginModule module,
      Provider<Context> contextProvider, Provider<Api> apiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveCodeViewModel get() {
    // The providers are queried in parameter order, context first and Api second, every time get()
    // runs.
    return provideActiveCodeViewModel(module, contextProvider.get(), apiProvider.get());
  }

  public static LoginModule_ProvideActiveCodeViewModelFactory create(LoginModule module,
      Provider<Context> contextProvider, Provider<Api> apiProvider) {
    return new LoginModule_ProvideActiveCodeViewModelFactory(module, contextProvider, apiProvider);
  }

  public static ActiveCodeViewModel provideActiveCodeViewModel(LoginModule instance,
      Context context, Api api) {
    return Preconditions.checkNotNullFromProvides(instance.provideActiveCodeViewModel(context, api));
  }
}
