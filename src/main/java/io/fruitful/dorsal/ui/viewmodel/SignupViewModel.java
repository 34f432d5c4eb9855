/*
 * Drives the signup screen. It checks the form fields and shows a notice dialog for the first rule
 * that fails; otherwise it calls RegisterManager.register with the avatar file picked through
 * onMediaSelected, which may be absent. On success it stores the access token and account in the
 * shared singletons, clears saved settings and sends the profile country, then opens MainActivity
 * as a fresh task. A NOT_ACTIVE_CODE error instead stores the account and opens
 * ActiveCodeActivity. The bindable inProgress flag follows the request so the view can show
 * progress.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import io.fruitful.cameraman.Media;
import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.data.api.params.ProfileUpdateParam;
import io.fruitful.dorsal.data.api.response.RegisterResponse;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.api.response.ResponseError;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.domain.RegisterManager;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.presentation.viewmodel.activity.ActivityBaseViewModel;
import io.fruitful.dorsal.ui.activity.ActiveCodeActivity;
import io.fruitful.dorsal.ui.activity.MainActivity;

import java.io.File;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignupViewModel extends ActivityBaseViewModel {

    private Context context;

    /**
     * Read by data binding, so change it only through setInProgress, which notifies BR.inProgress
     * listeners.
     */
    @Bindable
    public boolean inProgress;

    /**
     * Null until a media item is picked, and register passes it as is, so null means signup
     * without an avatar; a later pick replaces the earlier file.
     */
    private File avatar;

    private RegisterManager mRegisterManager;

    @Inject
    public SignupViewModel(@Named("activityContext") Context context,
                           RegisterManager mRegisterManager) {
        this.mRegisterManager = mRegisterManager;
        this.context = context;
    }

    /**
     * Only wraps the path in a File; whether the file exists is not checked here.
     */
    public void onMediaSelected(Media media) {
        avatar = new File(media.getFilePath());
    }

    public void register(String userName, String email, String password, String confirmPassword,
                         String referCode) {
        // A failed check ends here with the flag reset and no request sent; validateInputData has
        // already shown the dialog.
        if (!validateInputData(userName, email, password, confirmPassword)) {
            setInProgress(false);
            return;
        }

        // Work runs on the io scheduler and results arrive on the main thread; takeUntil ends the
        // stream once preDestroy() emits, so callbacks stop reaching a closing screen.
        mRegisterManager.register(userName, email, password, referCode, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy())
                .doOnSubscribe(() -> {
                    setInProgress(true);
                })
                .doOnTerminate(() -> {
                    setInProgress(false);
                })
                .subscribe(response -> {
                    if (response.hasError()) {
                        // The account still needs its activation code, so it is stored without any
                        // access token and the user is sent to enter the code, bypassing the
                        // generic error handler.
                        if (response.getError().code == ResponseError.NOT_ACTIVE_CODE) {
                            ProfileManager.getInstance()
                                    .setCurrentAccount(
                                            response.getData().getAccount());
                            gotoActiveCodeActivity();
                            return;
                        }
                        ErrorHandler.handle(context, response.getError());
                        return;
                    }
                    String accessToken = response.getData().getAccessToken();
                    Account account = response.getData().getAccount();
                    // Token and account are stored before the profile update, which reads the
                    // country from ProfileManager.
                    AccessTokenManager.getInstance().setCurrentAccessToken(accessToken);
                    ProfileManager.getInstance().setCurrentAccount(account);
                    SettingPreferenceManager.getInstance().clear();
                    // retry(3) allows up to four attempts. With no country set, updateProfile
                    // emits at once without a request.
                    updateProfile().retry(3).subscribe(response1 -> {
                        // Success and failure both end in MainActivity, so a country update that
                        // still fails after the retries does not block signup.
                        setInProgress(false);
                        gotoMainActivity();
                    }, throwable1 -> {
                        setInProgress(false);
                        gotoMainActivity();
                    });
                }, throwable -> {
                    // Transport or parsing failures reach here; doOnTerminate has already reset
                    // the flag.
                    ErrorHandler.handle(context, throwable);
                });
    }

    /**
     * Writes the field and fires BR.inProgress so bound views refresh.
     */
    private void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
        notifyPropertyChanged(BR.inProgress);
    }

    /**
     * Finishes the current screen only when the context is a BaseActivity, then starts
     * MainActivity with NEW_TASK and CLEAR_TASK so it becomes the only screen in the task and Back
     * cannot return to signup.
     */
    private void gotoMainActivity() {
        if (context instanceof BaseActivity) {
            ((Activity) context).finish();
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void gotoActiveCodeActivity() {
        Intent intent = new Intent(context, ActiveCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Rules run in a fixed order and stop at the first failure, with one dialog for it: empty
     * username, empty email, either password empty, either password shorter than 6, then mismatch.
     * Example: "abc" and "abcdef" is reported as too short, not as a mismatch, because length is
     * checked first.
     */
    public boolean validateInputData(String userName, String email, String password,
                                     String confirmPassword) {
        if (TextUtils.isEmpty(userName)) {
            DialogUtils.showNoticeDialog(context, context.getString(R.string.oops),
                    context.getString(R.string.username_not_blank), null);
            return false;
        } else if (TextUtils.isEmpty(email)) {
            DialogUtils.showNoticeDialog(context, context.getString(R.string.oops),
                    context.getString(R.string.email_not_blank), null);
            return false;
        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            DialogUtils.showNoticeDialog(context, context.getString(R.string.oops),
                    context.getString(R.string.password_not_blank), null);
            return false;
        } else if (passwordIsShort(password, confirmPassword)) {
            DialogUtils.showNoticeDialog(context, context.getString(R.string.oops),
                    context.getString(R.string.password_short), null);
            return false;
        } else if (!passwordMatched(password, confirmPassword)) {
            DialogUtils.showNoticeDialog(context, context.getString(R.string.oops),
                    context.getString(R.string.password_not_matched), null);
            return false;
        }
        return true;
    }

    /**
     * True only when all four strings are non-null and non-empty.
     */
    private boolean fieldsNotBlank(String username, String email, String password,
                                   String confirmPassword) {
        return !TextUtils.isEmpty(username)
                && !TextUtils.isEmpty(email)
                && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(confirmPassword);
    }

    /**
     * Case-sensitive; password is non-null here because emptiness was checked first.
     */
    private boolean passwordMatched(String password, String confirmPassword) {
        return password.equals(confirmPassword);
    }

    /**
     * The non-short-circuit | reads both lengths; both strings are non-empty by this point. Length
     * 5 fails, length 6 passes.
     */
    private boolean passwordIsShort(String password, String confirmPassword) {
        return password.length() < 6 | confirmPassword.length() < 6;
    }

    /**
     * The pattern allows letters and digits only, and its * lets an empty string match; true means
     * either string has some other character, so "pass word" returns true.
     */
    private boolean invalidPassword(String password, String confirmPassword) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]*");
        if (!pattern.matcher(password).matches()) {
            return true;
        }
        return !pattern.matcher(confirmPassword).matches();
    }

    /**
     * Only the country name from ProfileManager is sent. With no country set, nothing is sent and
     * the result emits a single null response.
     */
    private Observable<Response<Account>> updateProfile() {
        Country country = ProfileManager.getInstance().getCountry();
        if (country == null) {
            return Observable.just(null);
        }
        ProfileUpdateParam updateParam = new ProfileUpdateParam();
        updateParam.setCountry(country.getName());
        // The result is tied to this screen's lifetime the same way as register, so a closing
        // screen drops the update.
        return mRegisterManager.updateProfile(updateParam, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy());
    }
}
