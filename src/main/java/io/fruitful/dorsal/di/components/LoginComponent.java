/*
 * Dagger component that fills the injected fields of ActiveCodeActivity, LoginActivity and
 * SplashActivity from LoginModule, ActivityModule and the bindings ApplicationComponent exposes.
 */
package io.fruitful.dorsal.di.components;

import dagger.Component;

import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.LoginModule;
import io.fruitful.dorsal.ui.activity.ActiveCodeActivity;
import io.fruitful.dorsal.ui.activity.LoginActivity;
import io.fruitful.dorsal.ui.activity.SplashActivity;

@Component(
    dependencies = {
        ApplicationComponent.class
    },
    modules = {
        LoginModule.class, ActivityModule.class
    }
)
public interface LoginComponent {
  void inject(ActiveCodeActivity activeCodeActivity);

  void inject(LoginActivity loginActivity);

  void inject(SplashActivity splashActivity);
}
