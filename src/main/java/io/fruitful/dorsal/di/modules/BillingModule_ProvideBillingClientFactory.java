/*
 * Factory that supplies the BillingClient stored in a BillingModule. get() forwards to the static
 * provideBillingClient, which reads the module's field and throws NullPointerException when it is
 * null. The field is null after the module's no-argument constructor.
 */
package io.fruitful.dorsal.di.modules;

import com.android.billingclient.api.BillingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingModule_ProvideBillingClientFactory implements Factory<BillingClient> {
  private final BillingModule module;

  public BillingModule_ProvideBillingClientFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public BillingClient get() {
    return provideBillingClient(module);
  }

  public static BillingModule_ProvideBillingClientFactory create(BillingModule module) {
    return new BillingModule_ProvideBillingClientFactory(module);
  }

  public static BillingClient provideBillingClient(BillingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingClient());
  }
}
