/*
 * Validates a new password and its confirmation, then asks RegisterManager to reset it with the
 * given token and reports the outcome in dialogs. resetPassword calls the manager only after every
 * local check passes. The bindable inProgress flag is raised around the request. On success the
 * stored access token is cleared before the login screen is opened.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.domain.RegisterManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.presentation.viewmodel.BaseViewModel;
import io.fruitful.dorsal.ui.activity.LoginActivity;

import javax.inject.Inject;
import javax.inject.Named;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordViewModel extends BaseViewModel {
    @Bindable
    public boolean inProgress;
    Context         mContext;
    RegisterManager mManager;

    @Inject
    public ResetPasswordViewModel(@Named("activityContext") Context context, RegisterManager manager) {
        mContext = context;
        mManager = manager;
    }

    /**
     * Checks run in the order blank, short, then mismatch, and the first failure shows its notice
     * and returns; password "abc" with confirmation "abcdef" gets the short-password notice, not
     * the mismatch one.
     */
    public void resetPassword(String token, String password, String confirmPassword) {
        if (isBlank(password)) {
            DialogUtils.showNoticeDialog(mContext, mContext.getString(R.string.oops), mContext.getString(R.string.password_not_blank), null);
            return;
        }
        if (passwordIsShort(password, confirmPassword)) {
            DialogUtils.showNoticeDialog(mContext, mContext.getString(R.string.oops), mContext.getString(R.string.password_short), null);
            return;
        }
        if (!passwordMatched(password, confirmPassword)) {
            DialogUtils.showNoticeDialog(mContext, mContext.getString(R.string.oops), mContext.getString(R.string.password_not_matched), null);
            return;
        }
        setInProgress(true);

        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // they show dialogs and change bound state.
        mManager.resetPassword(token, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // A server error shows its message, and inProgress stays true until the user
                    // dismisses that dialog.
                    if (response.hasError()) {
                        DialogUtils.showSuccessDialog(mContext, response.getError().message, (dialog, which) -> {
                            dialog.dismiss();
                            setInProgress(false);
                        });
                        return;
                    }
                    // Null or false data only clears progress and shows no dialog.
                    if (Boolean.TRUE.equals(response.getData())) {
                        setInProgress(false);
                        DialogUtils.showSuccessDialog(mContext, mContext.getString(R.string.sucess_reset_password), (dialog, which) -> {
                            dialog.dismiss();
                            // Runs only after the success dialog is dismissed; navigation happens
                            // only when the context is a BaseActivity.
                            AccessTokenManager.getInstance().clear();
                            if (mContext instanceof BaseActivity) {
                                ((BaseActivity) mContext).getNavigator().openActivity(LoginActivity.class, null, true);
                            }
                        });
                    } else {
                        setInProgress(false);
                    }
                }, e -> {
                    // Thrown errors go to the shared handler, and progress is cleared at once
                    // rather than after a dialog.
                    ErrorHandler.handle(mContext, e);
                    setInProgress(false);
                });
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
        notifyChange();
    }

    private boolean isBlank(String text) {
        return TextUtils.isEmpty(text);
    }

    private boolean passwordMatched(String password, String confirmPassword) {
        return password.equals(confirmPassword);
    }

    private boolean passwordIsShort(String password, String confirmPassword) {
        return password.length() < 6 | confirmPassword.length() < 6;
    }
}
