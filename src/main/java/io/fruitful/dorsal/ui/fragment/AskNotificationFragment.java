/*
 * Shows a yes/no prompt about push notifications for the AccountSetting passed as an argument. Yes
 * turns the flag on and opens the notification settings screen on top. No turns it off, records
 * the prompt as completed, closes the screen and sends the update in the background. The back
 * arrow also records completion and closes. The injected manager and the accountSetting field are
 * both set in startingPoint, and only when the argument is present.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.AccountSetting;
import io.fruitful.dorsal.di.components.DaggerSettingComponent;
import io.fruitful.dorsal.di.modules.SettingModule;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.navigator.LayoutType;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class AskNotificationFragment extends BaseFragment {
    private static final String ACCOUNT_SETTING = "accountSetting";
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private AccountSetting accountSetting;

    @Inject
    SettingManager settingManager;

    public AskNotificationFragment() {
    }

    /**
     * The setting travels as a Parcelable argument under ACCOUNT_SETTING and is read back in
     * startingPoint.
     */
    public static AskNotificationFragment newInstance(AccountSetting accountSetting) {
        Bundle args = new Bundle();
        args.putParcelable(ACCOUNT_SETTING, accountSetting);
        AskNotificationFragment fragment = new AskNotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_notification, container, false);
        ButterKnife.bind(this, view);
        toolbar.setTitle(R.string.notification);
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(view1 -> dismissSetting());
        // Each Yes or No click runs its handler below through an RxView click stream.
        RxView.clicks(btnYes)
                .subscribe(aVoid -> gotoNotificationSetting());
        RxView.clicks(btnNo)
                .subscribe(aVoid -> turnOffNotification());
        return view;
    }

    private void gotoNotificationSetting() {
        // Proceeds only when the argument exists. The flag is set on the same object handed to
        // NotificationFragment, which is added over the content container.
        if (getArguments().getParcelable(ACCOUNT_SETTING) != null) {
            accountSetting.setAllowPushNotification(true);
            getRootNavigator().openFragment(NotificationFragment.newInstance(accountSetting), R.id.content, false, LayoutType.ADD, true);
        }
    }

    private void turnOffNotification() {
        // The update is sent on the io scheduler. Its result is ignored, and on error the prompt is
        // marked not completed so it is asked again. The screen closes without waiting for the server.
        accountSetting.setAllowPushNotification(false);
        dismissSetting();
        settingManager.updateSettings(accountSetting)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, throwable -> SettingPreferenceManager.getInstance().saveCompletedNotificationSetting(false));
    }

    /**
     * Shared by the back arrow and No: marks the prompt as completed, then pops this screen.
     */
    private void dismissSetting() {
        SettingPreferenceManager.getInstance().saveCompletedNotificationSetting(true);
        getRootNavigator().goBack(true);
    }

    @Override
    protected void startingPoint() {
        // Injection and the field assignment both depend on the argument; without it, both fields
        // stay unset.
        if (getArguments().getParcelable(ACCOUNT_SETTING) != null) {
            accountSetting = getArguments().getParcelable(ACCOUNT_SETTING);
            // This setting is handed to the SettingModule used to build the component.
            SettingModule mSettingModule = new SettingModule(accountSetting);
            DaggerSettingComponent.builder()
                    .applicationComponent(App.getInstance().getApplicationComponent())
                    .activityModule(getActivityModule())
                    .settingModule(mSettingModule).build().inject(this);
        }
    }
}
