/*
 * Lets the user set a new password with the reset code delivered through the launching Intent.
 * Dagger fills in the view model, and the layout is then data-bound to it. The submit button sends
 * the code, the new password and the retyped password to the view model; the back button closes
 * the screen. Any checking of the inputs is left to the view model.
 */
package io.fruitful.dorsal.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding.view.RxView;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.databinding.ActivityResetPasswordBinding;
import io.fruitful.dorsal.di.components.DaggerDorsalComponent;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.ui.viewmodel.ResetPasswordViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ResetPasswordActivity extends BaseActivity {

  ActivityResetPasswordBinding binding;

  @Inject
  ResetPasswordViewModel mViewModel;

  String resetCode;

  public ResetPasswordActivity() {
  }

  @Override
  protected void startingPoint() {
  }

  /**
   * inject must run before binding.setVm, because mViewModel is null until Dagger assigns it.
   */
  @Override
  protected void setActivityContentView() {
    inject();
    binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_reset_password, null, false);
    setContentView(binding.getRoot());
    binding.setVm(mViewModel);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getIntent().getExtras();

    if(bundle != null){
      // Without a "code" extra resetCode stays null and is still passed to the view model as is.
      if(bundle.containsKey("code")) resetCode = bundle.getString("code");
    }

    // Taps within one second of the first are dropped, so a quick double tap submits once.
    RxView.clicks(binding.btnSubmit)
      .throttleFirst(1, TimeUnit.SECONDS)
      .subscribe(aVoid ->
        mViewModel.resetPassword(resetCode,
          binding.edtNewPassword.getText().toString(),
          binding.edtPasswordRetype.getText().toString()));

    // The first tap finishes the activity; further taps in the next minute are ignored.
    RxView.clicks(binding.ibBack)
      .throttleFirst(1, TimeUnit.MINUTES)
      .subscribe(aVoid -> finish());

  }

  private void inject() {
    DaggerDorsalComponent.builder()
      .activityModule(getActivityModule())
      .applicationComponent(App.getInstance().getApplicationComponent())
      .build().inject(this);
  }
}
