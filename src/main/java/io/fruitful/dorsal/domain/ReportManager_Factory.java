/*
 * Supplies ReportManager instances to dependency injection from a Provider of Api. create wraps
 * the provider, and newInstance builds a manager directly from an Api.
 */
package io.fruitful.dorsal.domain;

import dagger.internal.Factory;

import io.fruitful.dorsal.data.api.Api;

import javax.inject.Provider;

public final class ReportManager_Factory implements Factory<ReportManager> {
  private final Provider<Api> apiProvider;

  public ReportManager_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportManager get() {
    // Each get asks the provider for an Api and builds a new ReportManager; the factory itself
    // keeps only the provider.
    return newInstance(apiProvider.get());
  }

  public static ReportManager_Factory create(Provider<Api> apiProvider) {
    return new ReportManager_Factory(apiProvider);
  }

  public static ReportManager newInstance(Api api) {
    return new ReportManager(api);
  }
}
