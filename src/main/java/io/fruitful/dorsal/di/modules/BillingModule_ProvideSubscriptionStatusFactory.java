/*
 * Factory that supplies the SubscriptionStatus stored in a BillingModule. get() forwards to the
 * static provideSubscriptionStatus, which calls the module method and throws NullPointerException
 * on a null value. A module built with the no-argument constructor always fails here.
 */
package io.fruitful.dorsal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.billing.SubscriptionStatus;

public final class BillingModule_ProvideSubscriptionStatusFactory implements Factory<SubscriptionStatus> {
  private final BillingModule module;

  public BillingModule_ProvideSubscriptionStatusFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionStatus get() {
    return provideSubscriptionStatus(module);
  }

  public static BillingModule_ProvideSubscriptionStatusFactory create(BillingModule module) {
    return new BillingModule_ProvideSubscriptionStatusFactory(module);
  }

  public static SubscriptionStatus provideSubscriptionStatus(BillingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionStatus());
  }
}
