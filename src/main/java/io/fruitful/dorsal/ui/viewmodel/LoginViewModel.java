package io.fruitful.dorsal.ui.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginResult;
import com.segment.analytics.kotlin.core.compat.Builders;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.Validator;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.data.api.params.ForgotPasswordParams;
import io.fruitful.dorsal.data.api.params.ProfileUpdateParam;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.api.response.ResponseError;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.domain.LoginManager;
import io.fruitful.dorsal.domain.NavigationManager;
import io.fruitful.dorsal.domain.RegisterManager;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.presentation.viewmodel.activity.ActivityBaseViewModel;
import io.fruitful.dorsal.ui.activity.ActiveCodeActivity;
import io.fruitful.dorsal.ui.activity.LoginActivity;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.activity.SignupActivity;
import io.fruitful.dorsal.ui.view.ForgotPasswordDialog;
import io.fruitful.navigator.Navigator;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginViewModel extends ActivityBaseViewModel {
    private LoginManager mLoginManager;
    private RegisterManager mRegisterManager;
    @Bindable
    public boolean inLoginProgress;
    @Bindable
    public boolean inLoginFacebookInProgress;
    private CallbackManager fbLoginCallbackManager;
    private Context context;
    private int nextScreenCode;

    @Inject
    public LoginViewModel(Context context,
                   LoginManager loginManager,
                   RegisterManager registerManager) {
        this.mLoginManager = loginManager;
        this.mRegisterManager = registerManager;
        this.context = context;
        inLoginProgress = false;
        inLoginFacebookInProgress = false;
    }

    public void setNextScreenCode(Integer code) {
        if (code != null) {
            nextScreenCode = code;
        }
    }

    public void initFacebookSdkToLogin() {
        fbLoginCallbackManager = CallbackManager.Factory.create();
        com.facebook.login.LoginManager.getInstance()
                .registerCallback(fbLoginCallbackManager,
                        new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                fetchFacebookProfile();
                            }

                            @Override
                            public void onCancel() {
                                setInFacebookLoginProgress(false);
                            }

                            @Override
                            public void onError(FacebookException e) {
                                setInFacebookLoginProgress(false);
                                if (e instanceof FacebookAuthorizationException) {
                                    redoFacebookLogin();
                                }
                            }
                        });
    }

    public void fetchFacebookProfile() {
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null || accessToken.isExpired()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("fields", "id,name,email,picture");
        params.putString("access_token", accessToken.getToken());
        GraphRequest request = new GraphRequest(
                null,
                "me",
                params,
                HttpMethod.GET,
                null);
        request.setCallback(response -> {
            if (response.getError() != null) {
                if (response.getError().getException() instanceof FacebookAuthorizationException) {
                    redoFacebookLogin();
                }
            } else {
                JSONObject userProfile = response.getJSONObject();
                HLog.i("facebook profile: " + userProfile.toString());
                String avatarUrl = null;
                try {
                    avatarUrl = userProfile.optJSONObject("picture")
                            .optJSONObject("data")
                            .optString("url");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                loginWithFacebook(accessToken.getToken(),
                        userProfile.optString("id"),
                        userProfile.optString("email"),
                        userProfile.optString("name"),
                        avatarUrl);
            }
        });
        request.executeAsync();
    }

    private void redoFacebookLogin() {
        com.facebook.login.LoginManager.getInstance().logOut();
        logInFacebook();
    }

    public void verifyAccessToken() {
        if (AccessTokenManager.getInstance().hasToken()) {
            mLoginManager.validateToken()
                    .takeUntil(preDestroy())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.hasError()) {
                            gotoLoginActivity();
                        } else {
                            ProfileManager.getInstance().setCurrentAccount(response.getData());
                            gotoMainActivity();
                        }
                    }, throwable -> {
                        gotoLoginActivity();
                    });
        } else {
            gotoLoginActivity();
        }
    }

    public void setInLoginProgress(boolean inLoginProgress) {
        this.inLoginProgress = inLoginProgress;
        notifyPropertyChanged(BR.inLoginProgress);
    }

    public void setInFacebookLoginProgress(boolean inLoginProgress) {
        this.inLoginFacebookInProgress = inLoginProgress;
        notifyPropertyChanged(BR.inLoginFacebookInProgress);
    }

    public void login(String email, String password) {
        setInLoginProgress(true);
        mLoginManager.login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy())
                .subscribe(response -> {
                    if (response.hasError()) {
                        setInLoginProgress(false);
                        ResponseError error = response.getError();
                        // Force user upgrade app
                        if (error.code == 911) {
                            ErrorHandler.showErrorDialog(context, context.getString(R.string.force_update_title),
                                    error.message, () -> {
                                        Navigator.openGooglePlay(context, context.getPackageName());
                                    });
                        } else if (error.code == ResponseError.NOT_ACTIVE_CODE) {
                            Account account = response.getData().getAccount();
                            ProfileManager.getInstance().setCurrentAccount(account);
                            NavigationManager.setNextScreenCode(nextScreenCode);
                            gotoActiveCodeActivity();
                        } else {
                            ErrorHandler.handle(context, response.getError());
                        }
                    } else {
                        String accessToken = response.getData().getAccessToken();
                        Account account = response.getData().getAccount();
                        AccessTokenManager.getInstance().setCurrentAccessToken(accessToken);
                        ProfileManager.getInstance().setCurrentAccount(account);
                        ProfileManager.getInstance().setIsFbLogin(false);

                        analyticsIdentifier(account);
                        updateProfile()
                                .retry(3)
                                .subscribe(response1 -> {
                                    setInLoginProgress(false);
                                    NavigationManager.setNextScreenCode(nextScreenCode);
                                    gotoMainActivity();
                                }, throwable -> {
                                    setInLoginProgress(false);
                                    ErrorHandler.handle(context, throwable);
                                });
                    }
                }, throwable -> {
                    setInLoginProgress(false);
                    ErrorHandler.handle(context, new Exception(throwable));
                });
    }

    private void analyticsIdentifier(Account account) {
        if (account == null) {
            return;
        }
        SegmentManager segmentManager = SegmentManager.getInstance();
        segmentManager.identifier(String.valueOf(account.getId()),
                Builders.buildJsonObject(builder -> {
                    builder.put("id", account.getId());
                    builder.put("email", account.getEmail());
                    builder.put("name", account.getName());
                    builder.put("location", account.getLocation());
                    builder.put("subscription", account.isSubscription());
                }));

        // for Apps Flyer
        AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(account.getId()));
    }

    private void loginWithFacebook(String token, String id, String email, String name, String profilePictureUrl) {
        mLoginManager.loginWithFacebook(token, id, email, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy())
                .subscribe(response -> {
                    if (response.hasError()) {
                        ErrorHandler.handle(context, response.getError());
                        setInFacebookLoginProgress(false);
                    } else {
                        String accessToken = response.getData().getAccessToken();
                        Account account = response.getData().getAccount();
                        AccessTokenManager.getInstance().setCurrentAccessToken(accessToken);
                        ProfileManager.getInstance().setCurrentAccount(account);
                        ProfileManager.getInstance().setIsFbLogin(true);

                        analyticsIdentifier(account);
                        updateProfile()
                                .retry(3)
                                .subscribe(response1 -> {
                                    setInFacebookLoginProgress(false);
                                    NavigationManager.setNextScreenCode(nextScreenCode);
                                    gotoMainActivity();
                                }, throwable -> {
                                    setInFacebookLoginProgress(false);
                                    ErrorHandler.handle(context, throwable);
                                });
                    }
                }, throwable -> {
                    setInFacebookLoginProgress(false);
                    ErrorHandler.handle(context, throwable);
                });
    }

    public void logInFacebook() {
        setInFacebookLoginProgress(true);
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions((Activity) context, Arrays.asList(
                "public_profile", "email"));
    }

    private void gotoMainActivity() {
        if (context instanceof BaseActivity) {
            ((Activity) context).finish();
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void gotoLoginActivity() {
        if (context instanceof BaseActivity) {
            ((Activity) context).finish();
        }
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fbLoginCallbackManager != null) {
            fbLoginCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void gotoSignupActivity() {
        NavigationManager.setNextScreenCode(nextScreenCode);
        Intent intent = new Intent(context, SignupActivity.class);
        context.startActivity(intent);
    }

    private void gotoActiveCodeActivity() {
        Intent intent = new Intent(context, ActiveCodeActivity.class);
        context.startActivity(intent);
    }

    private void handleError(ResponseError error) {
        if (error.code == ResponseError.UNAUTHORIZED_CODE) {
            clearSavedData();
        } else {
            ErrorHandler.handle(context, error);
        }
    }

    private void clearSavedData() {
        AccessTokenManager.getInstance().clear();
    }

    public void onForgotPasswordClick() {
        ForgotPasswordDialog forgotPasswordDialog = new ForgotPasswordDialog(
                context, email -> onResetPasswordClick(email));
        forgotPasswordDialog.show();
    }

    private void onResetPasswordClick(String email) {
        if (TextUtils.isEmpty(email) || !Validator.validEmail(email)) {
            DialogUtils.showNoticeDialog(context, context.getString(R.string.invalid_email), null);
        } else {
            resetPassword(email);
        }
    }

    private void resetPassword(String email) {
        mLoginManager.resetPassword(new ForgotPasswordParams(email))
                .takeUntil(preDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.hasError()) {
                        DialogUtils.showNoticeDialog(context, context.getString(R.string.oops),
                                response.getError().message, null);
                    } else {
                        DialogUtils.showNoticeDialog(context, R.string.success,
                                R.string.forgot_password_success, null);
                    }
                }, throwable -> {
                    ErrorHandler.handle(context, throwable);
                });
    }

    private Observable<Response<Account>> updateProfile() {
        Country country = ProfileManager.getInstance().getCountry();
        if (country == null) {
            return Observable.just(null);
        }
        ProfileUpdateParam params = new ProfileUpdateParam();
        params.setCountry(country.getName());
        return mRegisterManager.updateProfile(params, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy());
    }
}
