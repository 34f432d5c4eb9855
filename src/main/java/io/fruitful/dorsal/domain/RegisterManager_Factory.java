/*
 * Supplies RegisterManager instances to dependency injection from three Providers: a Context, an
 * Api and a GcmService. create wraps the providers, and newInstance builds a manager directly from
 * the three values.
 */
package io.fruitful.dorsal.domain;

import android.content.Context;

import dagger.internal.Factory;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.login.GcmService;

import javax.inject.Provider;

public final class RegisterManager_Factory implements Factory<RegisterManager> {
  /**
   * Whatever Context this provider yields, RegisterManager keeps only its application context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<GcmService> gcmServiceProvider;

  public RegisterManager_Factory(Provider<Context> contextProvider, Provider<Api> apiProvider,
      Provider<GcmService> gcmServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.gcmServiceProvider = gcmServiceProvider;
  }

  @Override
  public RegisterManager get() {
    // Each get pulls fresh values from all three providers, in constructor order, and builds a new
    // manager.
    return newInstance(contextProvider.get(), apiProvider.get(), gcmServiceProvider.get());
  }

  public static RegisterManager_Factory create(Provider<Context> contextProvider,
      Provider<Api> apiProvider, Provider<GcmService> gcmServiceProvider) {
    return new RegisterManager_Factory(contextProvider, apiProvider, gcmServiceProvider);
  }

  public static RegisterManager newInstance(Context context, Api api, GcmService gcmService) {
    return new RegisterManager(context, api, gcmService);
  }
}
