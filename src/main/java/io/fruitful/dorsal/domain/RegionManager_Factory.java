/*
 * Supplies RegionManager instances to dependency injection from a Provider of Api. create wraps
 * the provider, and newInstance builds a manager directly from an Api.
 */
package io.fruitful.dorsal.domain;

import dagger.internal.Factory;

import io.fruitful.dorsal.data.api.Api;

import javax.inject.Provider;

public final class RegionManager_Factory implements Factory<RegionManager> {
  private final Provider<Api> apiProvider;

  public RegionManager_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RegionManager get() {
    // Each get asks the provider for an Api and returns a fresh RegionManager around it.
    return newInstance(apiProvider.get());
  }

  public static RegionManager_Factory create(Provider<Api> apiProvider) {
    return new RegionManager_Factory(apiProvider);
  }

  public static RegionManager newInstance(Api api) {
    return new RegionManager(api);
  }
}
