/*
 * Declares a Dagger component that depends on ApplicationComponent and uses ActivityModule to fill
 * injected fields in two activities, four fragments and one background service. Each inject method
 * populates the annotated fields of the object passed in, using bindings from ActivityModule and
 * whatever ApplicationComponent exposes.
 */
package io.fruitful.dorsal.di.components;

import dagger.Component;

import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.ui.activity.ResetPasswordActivity;
import io.fruitful.dorsal.ui.activity.SignupActivity;
import io.fruitful.dorsal.ui.fragment.ChangeRegionFragment;
import io.fruitful.dorsal.ui.fragment.EditProfileFragment;
import io.fruitful.dorsal.ui.fragment.MyMessageFragment;
import io.fruitful.dorsal.ui.fragment.MyReportFragment;
import io.fruitful.dorsal.ui.service.BackgroundService;

@Component(
    dependencies = {
        ApplicationComponent.class
    },
    modules = {
        ActivityModule.class
    }
)
public interface DorsalComponent {
  void inject(ResetPasswordActivity resetPasswordActivity);

  void inject(SignupActivity signupActivity);

  void inject(ChangeRegionFragment changeRegionFragment);

  void inject(EditProfileFragment editProfileFragment);

  void inject(MyMessageFragment myMessageFragment);

  void inject(MyReportFragment myReportFragment);

  void inject(BackgroundService backgroundService);
}
