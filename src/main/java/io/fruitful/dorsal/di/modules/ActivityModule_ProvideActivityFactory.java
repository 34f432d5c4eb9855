/*
 * Supplies the Activity held by an ActivityModule through Dagger's Factory interface. Both get()
 * and the static provideActivity ask the module each time, and no value is cached here.
 */
package io.fruitful.dorsal.di.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException instead of handing out a null activity.
   */
  public static Activity provideActivity(ActivityModule instance) {
    // Same object as the activity context binding, typed as Activity.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
