/*
 * Builds SubscriptionViewModel for Dagger. Each get() call reads an Activity and a
 * SubscriptionManager from the providers and creates a new view model through newInstance. The
 * navigator is not part of this construction and must be bound separately. The static create and
 * newInstance build the factory or the model directly.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.app.Activity;

import dagger.internal.Factory;

import io.fruitful.dorsal.domain.SubscriptionManager;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<Activity> activityProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public SubscriptionViewModel_Factory(
      Provider<Activity> activityProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.activityProvider = activityProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    return newInstance(activityProvider.get(), subscriptionManagerProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<Activity> activityProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new SubscriptionViewModel_Factory(activityProvider, subscriptionManagerProvider);
  }

  /** Proxies {@link SubscriptionViewModel#SubscriptionViewModel(Activity, SubscriptionManager)} */
  public static SubscriptionViewModel newInstance(
      Activity activity, SubscriptionManager subscriptionManager) {
    return new SubscriptionViewModel(activity, subscriptionManager);
  }
}
