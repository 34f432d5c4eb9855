/*
 * Builds GcmServiceImpl instances for Dagger. get() takes a Context from the provider on every
 * call and passes it through newInstance, so each call returns a new GcmServiceImpl.
 */
package io.fruitful.dorsal.domain.login;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmServiceImpl_Factory implements Factory<GcmServiceImpl> {
  private final Provider<Context> contextProvider;

  public GcmServiceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GcmServiceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static GcmServiceImpl_Factory create(Provider<Context> contextProvider) {
    return new GcmServiceImpl_Factory(contextProvider);
  }

  public static GcmServiceImpl newInstance(Context context) {
    return new GcmServiceImpl(context);
  }
}
