/*
 * Factory for the LogoutManager binding of a LoginModule, which needs only an Api provider. Each
 * get() resolves the Api and passes it to the static provideLogoutManager. That method has the
 * module build a new LogoutManager and throws NullPointerException if the module returns null.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.LogoutManager;

import javax.inject.Provider;

public final class LoginModule_ProvideLogoutManagerFactory implements Factory<LogoutManager> {
  private final LoginModule module;

  private final Provider<Api> apiProvider;

  public LoginModule_ProvideLogoutManagerFactory(LoginModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public LogoutManager get() {
    return provideLogoutManager(module, apiProvider.get());
  }

  public static LoginModule_ProvideLogoutManagerFactory create(LoginModule module,
      Provider<Api> apiProvider) {
    return new LoginModule_ProvideLogoutManagerFactory(module, apiProvider);
  }

  public static LogoutManager provideLogoutManager(LoginModule instance, Api api) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutManager(api));
  }
}
