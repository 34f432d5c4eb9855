/*
 * Dagger implementation of ActivityComponent. Its Builder requires an ActivityModule, and the
 * constructor wraps the module's context and activity factories in DoubleCheck providers. Each
 * accessor delegates to its provider, so the first call runs the module method and later calls
 * return that same object for the life of this component instance.
 */
package io.fruitful.dorsal.di.components;

import android.app.Activity;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.ActivityModule_ProvideActivityFactory;
import io.fruitful.dorsal.di.modules.ActivityModule_ProvideContextFactory;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Activity> provideActivityProvider;

  private DaggerActivityComponent(ActivityModule activityModuleParam) {

    initialize(activityModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam) {

    // DoubleCheck caches the first result under double-checked locking, so concurrent first calls
    // still see a single instance.
    this.provideContextProvider =
        DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModuleParam));
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  @Override
  public Context activityContext() {
    return provideContextProvider.get();
  }

  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private Builder() {}

    public Builder activityModule(ActivityModule activityModule) {
      // A null module is rejected here with a NullPointerException instead of at build time.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActivityComponent build() {
      // Calling build without first setting activityModule throws IllegalStateException.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new DaggerActivityComponent(activityModule);
    }
  }
}
