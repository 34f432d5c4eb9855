/*
 * Supplies BillingViewModel instances for Dagger; each get call asks the status provider again and
 * returns a new view model, while newInstance builds one from a ready status.
 */
package io.fruitful.dorsal.ui.viewmodel;

import dagger.internal.Factory;

import io.fruitful.dorsal.billing.SubscriptionStatus;

import javax.inject.Provider;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<SubscriptionStatus> statusProvider;

  public BillingViewModel_Factory(Provider<SubscriptionStatus> statusProvider) {
    this.statusProvider = statusProvider;
  }

  @Override
  public BillingViewModel get() {
    return newInstance(statusProvider.get());
  }

  public static BillingViewModel_Factory create(Provider<SubscriptionStatus> statusProvider) {
    return new BillingViewModel_Factory(statusProvider);
  }

  public static BillingViewModel newInstance(SubscriptionStatus status) {
    return new BillingViewModel(status);
  }
}
