/*
 * Supplies AccountManager instances to dependency injection from a Provider of Api. create wraps
 * the provider, and newInstance builds a manager directly from an Api.
 */
package io.fruitful.dorsal.domain;

import dagger.internal.Factory;

import io.fruitful.dorsal.data.api.Api;

import javax.inject.Provider;

public final class AccountManager_Factory implements Factory<AccountManager> {
  private final Provider<Api> apiProvider;

  public AccountManager_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AccountManager get() {
    // Each get asks the provider for an Api and returns a new AccountManager, so whether managers
    // share an Api depends on how the provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static AccountManager_Factory create(Provider<Api> apiProvider) {
    return new AccountManager_Factory(apiProvider);
  }

  public static AccountManager newInstance(Api api) {
    return new AccountManager(api);
  }
}
