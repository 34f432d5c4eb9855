/*
 * Supplies LogoutManager instances to dependency injection from a Provider of Api. create wraps
 * the provider, and newInstance builds a manager directly from an Api.
 */
package io.fruitful.dorsal.domain;

import dagger.internal.Factory;

import io.fruitful.dorsal.data.api.Api;

import javax.inject.Provider;

public final class LogoutManager_Factory implements Factory<LogoutManager> {
  private final Provider<Api> apiProvider;

  public LogoutManager_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LogoutManager get() {
    // Each get pulls an Api from the provider and builds a new LogoutManager; nothing is cached
    // here.
    return newInstance(apiProvider.get());
  }

  public static LogoutManager_Factory create(Provider<Api> apiProvider) {
    return new LogoutManager_Factory(apiProvider);
  }

  public static LogoutManager newInstance(Api api) {
    return new LogoutManager(api);
  }
}
