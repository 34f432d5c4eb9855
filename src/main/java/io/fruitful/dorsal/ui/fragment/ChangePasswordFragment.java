/*
 * Lets the user change their password by entering the old one and the new one twice. Done
 * validates the fields locally, then calls the view model's changePassword on the io scheduler
 * behind a progress dialog. It shows either the server's error message or a success dialog whose
 * button navigates back. Back navigates back directly. The view model is injected in
 * startingPoint, using the billing module of the host MainActivity.
 */
package io.fruitful.dorsal.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.di.components.ApplicationComponent;
import io.fruitful.dorsal.di.components.DaggerBillingComponent;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.viewmodel.SettingViewModel;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordFragment extends BaseFragment {

    @BindView(R.id.edt_old_password)
    EditText mEdtOldPassword;
    @BindView(R.id.edt_new_password)
    EditText mEdtNewPassword;
    @BindView(R.id.edt_confirm_password)
    EditText mEdtConfirmPassword;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_done)
    Button mBtnDone;

    @Inject
    SettingViewModel mViewModel;

    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        // Stored so the progress dialog can be shown with this context when the request is
        // subscribed.
        mContext = getContext();
        RxView.clicks(mBtnDone).subscribe(aVoid -> onDoneChangePassword());
        RxView.clicks(mBtnBack).subscribe(aVoid -> getRootNavigator().goBack(true));
        return view;
    }

    @Override
    protected void startingPoint() {
        ApplicationComponent applicationComponent = App.getInstance().getApplicationComponent();
        // The cast expects MainActivity as host, since its billing module is needed to build the
        // component that injects mViewModel.
        MainActivity mainActivity = (MainActivity) getActivity();
        DaggerBillingComponent.builder()
            .applicationComponent(applicationComponent)
            .billingModule(mainActivity.getBillingModule())
            .activityModule(getActivityModule())
            .build()
            .inject(this);
    }

    /**
     * Checks run in order: empty old password, then both new fields at least 6 characters long,
     * then equality. For example, new 'abc123' with confirm 'abc124' passes the length check but
     * shows the mismatch alert, and a 5-character new password shows the too-short notice without
     * any comparison.
     */
    private void onDoneChangePassword() {
        String newPassword = mEdtNewPassword.getText().toString();
        String confirmPassword = mEdtConfirmPassword.getText().toString();
        String oldPassword = mEdtOldPassword.getText().toString();
        if (oldPassword.equals("")) {
            DialogUtils.showNoticeDialog(getContext(), getString(R.string.oops), getString(R.string.password_blank_alert), null);
        } else if (newPassword.length() >= 6 && confirmPassword.length() >= 6) {
            if (!newPassword.equals(confirmPassword)) {
                DialogUtils.showAlertsDialog(getContext(), getString(R.string.oops), getString(R.string.confirm_password_not_matched), null);
                return;
            }
            // Progress shows on subscribe and hides on termination. retry(3) resubscribes after
            // each of the first three errors, re-running the request and showing progress again,
            // so the error callback runs only after a fourth failure.
            mViewModel.changePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> DialogUtils.showProgress(mContext))
                .doOnTerminate(() -> DialogUtils.hideProgress())
                .retry(3)
                .subscribe(response -> {
                    // A response can arrive without a stream error yet still carry an error, whose
                    // message is shown as is.
                    if (response.hasError()) {
                        String errorMsg = response.getError().message;
                        DialogUtils.showAlertsDialog(getContext(), getString(R.string.oops), errorMsg, null);
                    } else {
                        // Navigation back happens only when the user clicks the success dialog's
                        // button.
                        DialogUtils.showAlertsDialog(getContext(), getString(R.string.sucess_reset_password), new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                getRootNavigator().goBack(true);
                            }
                        });
                    }

                }, error -> {
                    // Reached only once the retries are used up; shows a generic error title with
                    // no details.
                    DialogUtils.showAlertsDialog(getContext(), getString(R.string.error), null);
                });
        } else {
            DialogUtils.showNoticeDialog(getContext(), getString(R.string.oops), getString(R.string.password_short), null);
        }
    }
}
