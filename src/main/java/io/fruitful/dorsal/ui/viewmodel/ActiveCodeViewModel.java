/*
 * Drives the account activation screen: the user types a code and activeAccount sends it. On
 * success the returned token and account are stored in their singletons, the profile country is
 * pushed to the server and the app restarts into MainActivity. An isNetworking flag, set around
 * the activation request, feeds the bindable button state, so the Done button stays disabled while
 * a request is in flight. resendCode asks the server to send a new code for the account already
 * held in ProfileManager.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.data.api.params.ProfileUpdateParam;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.api.response.ResponseError;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.domain.LoginManager;
import io.fruitful.dorsal.domain.RegisterManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.presentation.viewmodel.activity.ActivityBaseViewModel;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.navigator.Navigator;

import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActiveCodeViewModel extends ActivityBaseViewModel {

    private Context mContext;
    private LoginManager mLoginManager;
    private RegisterManager mRegisterManager;
    /**
     * Only changed through setIsNetworking, which also notifies the two bindable properties that
     * depend on it.
     */
    private boolean isNetworking;
    private String activatedCode;

    public ActiveCodeViewModel(@Named("activityContext") Context context,
                               LoginManager loginManager,
                               RegisterManager registerManager) {
        this.mContext = context;
        this.mLoginManager = loginManager;
        this.mRegisterManager = registerManager;
    }

    /**
     * Networking is set true on subscribe and false on termination, so the button is re-enabled
     * after both success and error. takeUntil stops the request when preDestroy fires, and retry
     * resubscribes up to three times on error.
     */
    public void activeAccount() {
        mLoginManager.activeAccount(activatedCode)
                .takeUntil(preDestroy())
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> setIsNetworking(true))
                .doOnTerminate(() -> setIsNetworking(false))
                .subscribe(response -> {
                    if (response.hasError()) {
                        ResponseError error = response.getError();
                        // 911: the server requires an app update
                        if (error.code == 911) {
                            ErrorHandler.showErrorDialog(mContext, mContext.getString(R.string.force_update_title), error.message, () -> Navigator.openGooglePlay(mContext, mContext.getPackageName()));
                        } else {
                            showError(error.message);
                        }
                        return;
                    }

                    String token = response.getData().getAccessToken();
                    Account account = response.getData().getAccount();

                    AccessTokenManager.getInstance().setCurrentAccessToken(token);
                    ProfileManager.getInstance().setCurrentAccount(account);
                    // The main activity is opened whether the profile update succeeds, fails, or
                    // emits the null placeholder from updateProfile, so a missing or failed
                    // country update never blocks entry.
                    updateProfile().retry(3).subscribe(response1 -> gotoMainActivity(), e -> gotoMainActivity());

                }, e -> ErrorHandler.handle(mContext, e));
    }

    @Bindable
    public boolean isButtonDoneEnabled() {
        // Example: an empty code gives false, code "1234" while a request runs gives false, and
        // "1234" when idle gives true.
        return !TextUtils.isEmpty(activatedCode) && !isNetworking;
    }

    @Bindable
    public boolean isNetworking() {
        return isNetworking;
    }

    private void gotoMainActivity() {
        // Finishing first, then starting with NEW_TASK and CLEAR_TASK, removes the activation
        // screen from the back stack so Back cannot return to it.
        if (mContext instanceof BaseActivity) {
            ((Activity) mContext).finish();
        }
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    private void showError(String message) {
        Resources res = mContext.getResources();
        DialogUtils.showNoticeDialog(mContext, res.getString(R.string.oops), message, null);
    }

    private void setIsNetworking(boolean isNetworking) {
        this.isNetworking = isNetworking;
        notifyPropertyChanged(BR.buttonDoneEnabled);
        notifyPropertyChanged(BR.networking);
    }

    /**
     * Called for each text change; stores the whole text and re-evaluates only the button state.
     */
    public void onNextActivatedCode(CharSequence text) {
        this.activatedCode = text.toString();
        notifyPropertyChanged(BR.buttonDoneEnabled);
    }

    public void resendCode() {
        // Without an account in ProfileManager there is no id to send, so nothing happens and no
        // dialog is shown.
        if (ProfileManager.getInstance().getAccount() == null) {
            return;
        }
        mLoginManager.resendCode(ProfileManager.getInstance().getAccount().getId())
                .takeUntil(preDestroy())
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> DialogUtils.showProgress(mContext))
                .doOnTerminate(DialogUtils::hideProgress)
                .subscribe(response -> {
                            if (response.hasError()) {
                                ErrorHandler.handle(mContext, response.getError());
                                return;
                            }

                            // The success dialog appears only for a true result; false or null
                            // data is silent.
                            if (response.getData() != null && response.getData()) {
                                showResendSuccess();
                            }
                        },
                        e -> ErrorHandler.handle(mContext, e));
    }

    void showResendSuccess() {
        DialogUtils.showNoticeDialog(mContext, R.string.success, R.string.verification_resend_success, null);
    }

    /**
     * Sends only the country held in ProfileManager. With no country nothing is sent, and the
     * result emits a single null response so that the flow goes on.
     */
    private Observable<Response<Account>> updateProfile() {
        Country country = ProfileManager.getInstance().getCountry();
        if (country == null) {
            return Observable.just(null);
        }
        ProfileUpdateParam param = new ProfileUpdateParam();
        param.setCountry(country.getName());
        return mRegisterManager.updateProfile(param, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy());
    }
}
