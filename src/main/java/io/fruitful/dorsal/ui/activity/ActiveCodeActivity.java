package io.fruitful.dorsal.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.databinding.ActivityActiveCodeBinding;
import io.fruitful.dorsal.di.components.DaggerLoginComponent;
import io.fruitful.dorsal.di.modules.LoginModule;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.ui.viewmodel.ActiveCodeViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Activation screen, opened when login or sign-up answers that the account is not active yet. The
 * account waiting for its code is the one held by ProfileManager.
 */
public class ActiveCodeActivity extends BaseActivity {

  ActivityActiveCodeBinding binding;

  @Inject
  ActiveCodeViewModel mViewModel;

  @Override
  protected void startingPoint() {
  }

  @Override
  protected void setActivityContentView() {
    // Injection must come first, because setVm receives mViewModel.
    inject();
    binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_active_code, null, false);
    setContentView(binding.getRoot());
    binding.setVm(mViewModel);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
    binding.toolbar.setNavigationOnClickListener(v -> finish());

    // Every edit reaches the view model, which enables the button once a code is typed. The
    // current text is emitted at once on subscribe.
    RxTextView.textChanges(binding.textActiveCode)
      .subscribe(mViewModel::onNextActivatedCode);

    // The binding keeps the button unclickable while the code is empty or a request is running.
    RxView.clicks(binding.btnActive)
      .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
      .subscribe(aVoid -> {
        Utils.hideKeyBoard(this);
        mViewModel.activeAccount();
      });

    RxView.clicks(binding.textResendCode)
      .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
      .subscribe(aVoid -> mViewModel.resendCode());
  }

  private void inject() {
    DaggerLoginComponent.builder()
      .applicationComponent(App.getInstance().getApplicationComponent())
      .loginModule(new LoginModule())
      .activityModule(getActivityModule())
      .build().inject(this);
  }
}
