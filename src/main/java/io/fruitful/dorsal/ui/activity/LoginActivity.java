package io.fruitful.dorsal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.facebook.FacebookSdk;
import com.jakewharton.rxbinding.view.RxView;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.Config;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.databinding.ActivityLoginBinding;
import io.fruitful.dorsal.di.components.DaggerLoginComponent;
import io.fruitful.dorsal.di.modules.LoginModule;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.ui.viewmodel.LoginViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Log-in screen: email and password, Facebook, sign up, forgotten password, and the terms page.
 * Callers may pass the screen to open after login under NEXT_SCREEN_CODE_KEY.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Int extra: the NavigationManager screen code MainActivity opens once the user is logged in.
     */
    public static final String NEXT_SCREEN_CODE_KEY = "next_screen_code";

    ActivityLoginBinding binding;

    @Inject
    LoginViewModel mLoginViewModel;

    //region == Commons ========================================================================
    @Override
    protected void setActivityContentView() {
        // The Facebook login manager used by the view model needs the SDK ready.
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Injection must come first, because setLoginViewModel receives mLoginViewModel.
        inject();
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_login, null, false);
        setContentView(binding.getRoot());
        binding.setLoginViewModel(mLoginViewModel);
    }

    @Override
    protected void startingPoint() {

    }

    //endregion

    //region == Injections ========================================================================
    private void inject() {
        DaggerLoginComponent.builder()
                .applicationComponent(App.getInstance().getApplicationComponent())
                .loginModule(new LoginModule())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    //endregion

    //region == Lifecycle ========================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Bundle extras = getIntent().getExtras();
        // Without the extra the view model keeps its default code, so no screen follows the login.
        if (extras != null && extras.containsKey(NEXT_SCREEN_CODE_KEY)) {
            mLoginViewModel.setNextScreenCode(extras.getInt(NEXT_SCREEN_CODE_KEY));
        }
        mLoginViewModel.initFacebookSdkToLogin();

        // throttleFirst passes only the first click in each 2000 ms window, so a double tap sends
        // one request.
        RxView
                .clicks(binding.btnLogin)
                .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    Utils.hideKeyBoard(this);
                    login();
                });
        RxView
                .clicks(binding.btnLoginFb)
                .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(v -> mLoginViewModel.logInFacebook());
        RxView
                .clicks(binding.btnSignup)
                .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(v -> mLoginViewModel.gotoSignupActivity());
        RxView
                .clicks(binding.tvForgotPassword)
                .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(v -> mLoginViewModel.onForgotPasswordClick());
        RxView
                .clicks(binding.textTnc)
                .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(v -> startActivity(WebActivity.createWebIntent(this, Config.TNC_URL, getString(R.string.tnc))));
        RxView
                .clicks(binding.textPrivacy)
                .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(v -> startActivity(WebActivity.createWebIntent(this, Config.PRIVACY_URL, getString(R.string.privacy))));
        RxView
                .clicks(binding.imvBack)
                .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    Utils.hideKeyBoard(this);
                    onBackPressed();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded so the Facebook callback manager can finish a login it started.
        mLoginViewModel.onActivityResult(requestCode, resultCode, data);
    }

    //endregion

    /**
     * Both fields must be filled before the request is sent; the view model checks the
     * credentials with the server.
     */
    private void login() {
        String email = binding.edtEmail.getText().toString().trim();
        String password = binding.edtPassword.getText().toString();
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            DialogUtils.showNoticeDialog(this, R.string.oops, R.string.login_required_field, null);
            return;
        }
        mLoginViewModel.login(email, password);
    }
}
