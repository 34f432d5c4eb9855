/*
 * Backs a settings screen: when the view is created it loads the account's notification settings
 * through SettingManager, copies them into editable fields and exposes them as bindable
 * properties. The onNext handlers change those local fields, and when a value differs from the
 * last loaded setting, updateSettings sends the full set; the server's reply then replaces the
 * local state through updateAccountSetting. A null mAccountSetting means nothing has loaded yet,
 * and most handlers return early in that case. Favourite addresses feed the inherited list through
 * source(), and after each update getUpdateLocationStream emits whether GPS-based push is now
 * active. Language and the official-report-only switch are kept locally and are not part of the
 * update sent through SettingManager.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Bindable;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.billing.SubscriptionStatus;
import io.fruitful.dorsal.common.LocaleHelper;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.data.api.params.AccountSettingParam;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.entity.AccountSetting;
import io.fruitful.dorsal.data.entity.Address;
import io.fruitful.dorsal.data.eventbus.SubscriptionEvent;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentCollectionViewModel;
import io.fruitful.dorsal.ui.Constants;
import io.fruitful.dorsal.ui.adapter.FavouriteLocationAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.UtilityFunctions;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SettingViewModel extends FragmentCollectionViewModel<List<Address>, Address>
        implements IRemoveFavouriteAddress {

    /**
     * Queried live by the receive-notification switch, and once in the constructor for
     * isSubscribed.
     */
    private SubscriptionStatus subscriptionStatus;

    private SettingManager mSettingManager;
    private Context mContext;
    private AccountSetting mAccountSetting;

    private List<Address> favouriteAddress;
    private boolean isEnablePushNotification;
    private AccountSetting.PushNotificationOfficial pushNotificationType;
    private AccountSetting.PushNotificationOption pushNotificationOption;
    /**
     * Edited distance in metres, since getDistance divides it by 1000 to show km; it differs from
     * mAccountSetting's distance only until an update is sent and answered.
     */
    private int distanceForPushNotification;
    // can update push notification
    private boolean isSubscribed;
    /**
     * Emits once per answered updateSettings call; as a PublishSubject it gives late subscribers
     * no earlier values.
     */
    private PublishSubject<Boolean> mUpdateLocationStream = PublishSubject.create();

    @Inject
    public SettingViewModel(@Named("activityContext") Context context, SettingManager settingManager,
                            SubscriptionStatus subscriptionStatus) {
        mSettingManager = settingManager;
        mContext = context;
        this.subscriptionStatus = subscriptionStatus;
        // Computed once here, so the handlers gated on isSubscribed keep this value, while
        // isAllowReceiveNotification asks subscriptionStatus on every read.
        this.isSubscribed = subscriptionStatus.isSubscribed() || isReunionCountry();
    }


    @Override
    public void onViewCreated(BaseFragment fragment, View inflatedView, Bundle savedInstanceState) {
        super.onViewCreated(fragment, inflatedView, savedInstanceState);
        // Loading starts here; until it answers, mAccountSetting stays null and the handlers below
        // do nothing.
        getSetting();
    }

    public PublishSubject<Boolean> getUpdateLocationStream() {
        return mUpdateLocationStream;
    }

    public void addFavouriteAddress(Address address) {
        if (mAccountSetting == null) {
            return;
        }
        // The loaded setting may carry no list, so it is created here.
        if (favouriteAddress == null) {
            favouriteAddress = new ArrayList<>();
        }

        // The duplicate test relies on Address.equals; a duplicate only shows a toast and nothing
        // is sent.
        if (favouriteAddress.contains(address)) {
            Toast.makeText(mContext, R.string.already_added_favourite_address, Toast.LENGTH_SHORT).show();
            return;
        }

        favouriteAddress.add(address);
        // refresh re-runs source() so the list shows the new address at once, then updateSettings
        // sends the whole list.
        refresh();
        updateSettings();
    }

    public int getSeekBarProgress() {
        if (mAccountSetting == null) {
            return 0;
        }
        // Maps stored metres to a 0-based step, e.g. 15000 gives 15000/5000 - 1 = 2.
        return distanceToProgress(mAccountSetting.getDistance());
    }

    public void onSeekBarChanged() {
        if (mAccountSetting == null) {
            return;
        }

        // Sends only when the edited distance differs from the loaded one, so dragging back to the
        // starting step sends nothing.
        if (distanceForPushNotification == mAccountSetting.getDistance()) {
            return;
        }

        HLog.w("Update setting via seekbar changed " + distanceForPushNotification);
        updateSettings();
    }

    public void onNextSeekBarValue(int value) {
        if (mAccountSetting == null || !isSubscribed) {
            return;
        }
        // convert progress to distance
        distanceForPushNotification = progressToDistance(value);
        notifyPropertyChanged(BR.distance);
    }

    public void onNextSwitchShowOfficialOnly(boolean isChecked) {
        // Kept in local preferences only.
        SettingPreferenceManager.getInstance().saveOfficialReportOnly(isChecked);
    }

    public void onNextSwitchReceiveNotification(boolean isChecked) {
        // Reunion profiles may toggle the switch without a subscription.
        if (isReunionCountry()) {
            updateNotificationSwitch(isChecked);
        } else if (!subscriptionStatus.isSubscribed()) {
            // Unsubscribed outside Reunion nothing is stored; the notify makes the switch re-read
            // isAllowReceiveNotification, which returns false, so it flips back off.
            notifyPropertyChanged(BR.allowReceiveNotification);
        } else {
            updateNotificationSwitch(isChecked);
        }
    }

    public boolean isReunionCountry() {
        return ProfileManager.getInstance().isReunion();
    }

    private void updateNotificationSwitch(boolean isChecked) {
        if (mAccountSetting == null) {
            return;
        }
        // Stored before the comparison so the getter reflects the switch even when nothing is
        // sent.
        isEnablePushNotification = isChecked;
        //do not need update new value
        if (isEnablePushNotification == mAccountSetting.isAllowPushNotification()) {
            return;
        }

        HLog.d("Update recieve notification " + isChecked);
        notifyPropertyChanged(BR.allowReceiveNotification);
        updateSettings();
    }

    public void onNextRadioLanguage(Constants.Language language) {
        String languageCode;
        if (language == Constants.Language.ENGLISH) {
            // Any value other than ENGLISH maps to French.
            languageCode = "en";
        } else {
            languageCode = "fr";
        }

        LocaleHelper.setLocale(mContext, languageCode);
        // Both radio getters re-read the code LocaleHelper now holds.
        notifyPropertyChanged(BR.languageEnglish);
        notifyPropertyChanged(BR.languageFrench);
    }

    public void onNextRadioNotificationOfficialOnly(boolean isOfficialNotification) {
        if (mAccountSetting == null || !isSubscribed) {
            return;
        }

        if (isOfficialNotification) {
            pushNotificationType = AccountSetting.PushNotificationOfficial.ONLY_OFFICIAL;
        } else {
            pushNotificationType = AccountSetting.PushNotificationOfficial.ALL_PUBLIC;
        }

        // from() turns the stored string into the enum so it can be compared with ==.
        AccountSetting.PushNotificationOfficial oldVal =
                AccountSetting.PushNotificationOfficial.from(mAccountSetting.getPushNotificationOfficial());
        //do not need update new value
        if (pushNotificationType == oldVal) {
            return;
        }

        HLog.w("checkPushOptionToUpdate " + pushNotificationType);
        updateSettings();
    }

    public void onNextCheckboxAllAlert(boolean isChecked) {
        if (mAccountSetting == null || !isSubscribed) {
            return;
        }

        // Unchecking sends nothing; the notify re-syncs the checkbox with the current option.
        if (isChecked) {
            pushNotificationOption = AccountSetting.PushNotificationOption.ALL;
            checkPushOptionToUpdate();
        }

        notifyPushNotificationOption();
    }

    public void onNextRadioAroundMyGps(boolean isChecked) {
        if (mAccountSetting == null || !isSubscribed) {
            return;
        }

        // The old option comes from the last loaded setting, while the else branch also tests the
        // locally edited option.
        AccountSetting.PushNotificationOption oldOption =
                AccountSetting.PushNotificationOption.from(mAccountSetting.getPushNotificationOption());
        if (isChecked) {
            // Checking GPS keeps favourites if they were on, e.g. saved FAVORITE becomes BOTH,
            // while any other saved option becomes GPS.
            if (oldOption == AccountSetting.PushNotificationOption.FAVORITE
                    || oldOption == AccountSetting.PushNotificationOption.BOTH) {
                pushNotificationOption = AccountSetting.PushNotificationOption.BOTH;
            } else {
                pushNotificationOption = AccountSetting.PushNotificationOption.GPS;
            }
            checkPushOptionToUpdate();
        } else {
            // Unchecking when GPS alone was saved changes nothing; the notify makes the radio show
            // the unchanged option again.
            if (oldOption == AccountSetting.PushNotificationOption.GPS) {
                notifyPushNotificationOption();
                return;
            }

            // E.g. a local BOTH unchecked here leaves FAVORITE, which is then sent.
            if (pushNotificationOption == AccountSetting.PushNotificationOption.BOTH) {
                pushNotificationOption = AccountSetting.PushNotificationOption.FAVORITE;
                checkPushOptionToUpdate();
            } else {
                // Any other case clears the option locally without sending an update.
                pushNotificationOption = AccountSetting.PushNotificationOption.EMPTY;
            }
        }

        notifyPushNotificationOption();
    }

    public void onNextRadioFavouriteLocations(boolean isChecked) {
        if (mAccountSetting == null || !isSubscribed) {
            return;
        }
        // Mirrors onNextRadioAroundMyGps with the roles of GPS and FAVORITE swapped.
        AccountSetting.PushNotificationOption oldOption =
                AccountSetting.PushNotificationOption.from(mAccountSetting.getPushNotificationOption());
        if (isChecked) {
            // if before option is around GPS, or both, change to both
            if (oldOption == AccountSetting.PushNotificationOption.GPS
                    || oldOption == AccountSetting.PushNotificationOption.BOTH) {
                pushNotificationOption = AccountSetting.PushNotificationOption.BOTH;
            } else {
                pushNotificationOption = AccountSetting.PushNotificationOption.FAVORITE;
            }
            checkPushOptionToUpdate();
        } else {
            // if before option was around favorite
            if (oldOption == AccountSetting.PushNotificationOption.FAVORITE) {
                notifyPushNotificationOption();
                return;
            }

            // clicked when both was checked
            if (pushNotificationOption == AccountSetting.PushNotificationOption.BOTH) {
                // E.g. a local BOTH unchecked here leaves GPS, which is then sent.
                pushNotificationOption = AccountSetting.PushNotificationOption.GPS;
                checkPushOptionToUpdate();
            } else {
                // Cleared locally only; no update is sent.
                pushNotificationOption = AccountSetting.PushNotificationOption.EMPTY;
            }
        }

        notifyPushNotificationOption();
    }

    /**
     * Shared by the option handlers; mAccountSetting must be non-null, which each caller checks
     * first.
     */
    private void checkPushOptionToUpdate() {
        if (pushNotificationOption == null) {
            return;
        }

        AccountSetting.PushNotificationOption oldVal =
                AccountSetting.PushNotificationOption.from(mAccountSetting.getPushNotificationOption());
        //do not need update new value
        if (pushNotificationOption == oldVal) {
            return;
        }

        HLog.w("checkPushOptionToUpdate " + pushNotificationOption);
        updateSettings();
    }

    @Bindable
    public boolean isShowOfficialReportOnly() {
        return SettingPreferenceManager.getInstance().isShowOfficialReportOnly();
    }

    @Bindable
    public boolean isAllowReceiveNotification() {
        // Reads as off until a setting has loaded.
        if (mAccountSetting == null) {
            return false;
        }

        if (isReunionCountry()) {
            return isEnablePushNotification;
        }

        // Outside Reunion the switch shows on only when push is enabled and subscriptionStatus
        // currently reports a subscription.
        return isEnablePushNotification & subscriptionStatus.isSubscribed();
    }

    @Bindable
    public boolean isLanguageEnglish() {
        // Compares against the code stored by onNextRadioLanguage through LocaleHelper.
        return LocaleHelper.getLanguage(mContext).equals("en");
    }

    @Bindable
    public boolean isLanguageFrench() {
        return LocaleHelper.getLanguage(mContext).equals("fr");
    }

    @Bindable
    public boolean isOfficialOnly() {
        if (pushNotificationType == null) {
            return false;
        }

        return pushNotificationType == AccountSetting.PushNotificationOfficial.ONLY_OFFICIAL;
    }

    @Bindable
    public boolean isNotifyAllAlert() {
        if (pushNotificationOption == null) {
            return false;
        }
        return pushNotificationOption == AccountSetting.PushNotificationOption.ALL;
    }

    @Bindable
    public boolean isAroundMyGps() {
        if (pushNotificationOption == null) {
            return false;
        }
        // BOTH lights this radio and the favourite-locations radio together.
        return pushNotificationOption == AccountSetting.PushNotificationOption.GPS
                || pushNotificationOption == AccountSetting.PushNotificationOption.BOTH;
    }

    @Bindable
    public boolean isAroundMyFavouriteLocations() {
        if (pushNotificationOption == null) {
            return false;
        }

        return pushNotificationOption == AccountSetting.PushNotificationOption.FAVORITE
                || pushNotificationOption == AccountSetting.PushNotificationOption.BOTH;
    }

    @Bindable
    public String getDistance() {
        // Shown before loading as "5km"; after loading, e.g. 12500 gives 12500/1000 = 12, so
        // "12km", with integer division dropping the remainder.
        int distance = 5000;
        if (mAccountSetting != null) {
            distance = distanceForPushNotification;
        }
        return (distance / 1000) + "km";
    }

    public int getMaxSeekBar() {
        // Highest seek-bar step; progressToDistance(9) gives 50000.
        return 9;
    }

    /**
     * One option value drives all three properties, so they are notified together.
     */
    private void notifyPushNotificationOption() {
        notifyPropertyChanged(BR.notifyAllAlert);
        notifyPropertyChanged(BR.aroundMyGps);
        notifyPropertyChanged(BR.aroundMyFavouriteLocations);
    }

    private int distanceToProgress(int distance) {
        // Inverse of progressToDistance for multiples of 5000.
        return distance / 5000 - 1;
    }

    private void getSetting() {
        // The load ends when preDestroy() emits; retry sits above the progress callbacks, so the
        // dialog is shown once across up to 3 resubscriptions.
        mSettingManager.getSettings()
                .takeUntil(preDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .doOnSubscribe(() -> DialogUtils.showProgress(mContext))
                .doOnTerminate(() -> DialogUtils.hideProgress())
                .subscribe(response -> {
                    if (response.hasError()) {
                        // On failure, re-applying the previous setting rebinds the views to the
                        // last known state; on the first load there is none, so nothing is bound.
                        if (mAccountSetting != null) {
                            updateAccountSetting(mAccountSetting);
                        }
                        ErrorHandler.handle(mContext, response.getError());
                        return;
                    }
                    updateAccountSetting(response.getData());
                }, e -> {
                    if (mAccountSetting != null) {
                        updateAccountSetting(mAccountSetting);
                    }
                    ErrorHandler.handle(mContext, e);
                });
    }

    private void updateAccountSetting(AccountSetting accountSetting) {
        // Every loaded or returned setting passes through here, resetting the edit fields from it
        // and so discarding any unsent local edits.
        mAccountSetting = accountSetting;
        isEnablePushNotification = accountSetting.isAllowPushNotification();
        pushNotificationType =
                AccountSetting.PushNotificationOfficial.from(accountSetting.getPushNotificationOfficial());
        pushNotificationOption =
                AccountSetting.PushNotificationOption.from(accountSetting.getPushNotificationOption());
        favouriteAddress = accountSetting.getAddresses();
        distanceForPushNotification = accountSetting.getDistance();

        // notifyChange re-reads every bindable property; refresh reloads the list from source().
        notifyChange();
        refresh();
    }

    /**
     * Sends all fields at once, not just the changed one; pushNotificationType and
     * pushNotificationOption must be set before this is called.
     */
    private void updateSettings() {
        AccountSettingParam param = new AccountSettingParam();
        param.setDistance(distanceForPushNotification);
        param.setFavouriteAddresses(favouriteAddress);
        param.setPushNotificationOfficial(pushNotificationType.toString());
        param.setPushNotificationOption(pushNotificationOption.toString());
        param.setAllowPushNotification(isEnablePushNotification);
        // Here retry sits below the progress callbacks, so each of up to 3 retries shows and hides
        // the dialog again.
        mSettingManager.updateSettings(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> DialogUtils.showProgress(mContext))
                .doOnTerminate(() -> DialogUtils.hideProgress())
                .retry(3)
                .subscribe(response -> handleAccountSettingResponse(response, true),//need update location
                        e -> {
                            ErrorHandler.handle(mContext, e);
                            e.printStackTrace();
                        });
    }

    private void handleAccountSettingResponse(Response<AccountSetting> response, boolean needUpdateLocation) {
        // On an error response the local fields keep their unsent edits.
        if (response.hasError()) {
            ErrorHandler.handle(mContext, response.getError());
            return;
        }

        AccountSetting accountSetting = response.getData();
        updateAccountSetting(accountSetting);

        // Only updates made through updateSettings emit; removal passes false.
        if (needUpdateLocation) {
            AccountSetting.PushNotificationOption option =
                    AccountSetting.PushNotificationOption.from(accountSetting.getPushNotificationOption());
            // E.g. push allowed with BOTH or GPS emits true; push allowed with FAVORITE, or push
            // disabled, emits false.
            mUpdateLocationStream.onNext(accountSetting.isAllowPushNotification()
                    && (option == AccountSetting.PushNotificationOption.BOTH
                    || option == AccountSetting.PushNotificationOption.GPS));
        }
    }

    private void handleAccountSettingResponse(Response<AccountSetting> response) {
        handleAccountSettingResponse(response, false);
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        RecyclerAdapter<Address> adapter = new FavouriteLocationAdapter();
        // Rows receive this view model as a binding variable.
        adapter.addBinding(56, this);
        return adapter;
    }

    @Override
    protected Observable<List<Address>> source() {
        if (mAccountSetting == null) {
            // Until the setting loads, the list is empty.
            return Observable.just(new ArrayList<>());
        }
        // sort in place, then hand out a copy of the list
        Collections.sort(favouriteAddress);
        return Observable.just(new ArrayList<>(favouriteAddress));
    }

    @Override
    protected Func1<List<Address>, List<Address>> transformer() {
        // source() already emits the final list, so the identity function is used.
        return UtilityFunctions.identity();
    }

    public Observable<Response> changePassword(String currentPassword, String newPassword) {
        // Returned unsubscribed; the caller chooses schedulers and subscribes.
        return mSettingManager.changePassword(currentPassword, newPassword);
    }

    @Override
    public void removeAddress(Address address) {
        // Ids of zero or below are only logged and never sent.
        if (address.getId() <= 0) {
            HLog.e("Remove unknow address");
            return;
        }
        mSettingManager.removeFavouriteAddress(address.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> DialogUtils.showProgress(mContext))
                .doOnTerminate(() -> DialogUtils.hideProgress())
                .retry(3)
                .subscribe(response -> handleAccountSettingResponse(response),
                        e -> {
                            ErrorHandler.handle(mContext, e);
                            e.printStackTrace();
                        });
    }

    @Override
    public void onStart(BaseFragment fragment) {
        super.onStart(fragment);
        // Registered only between onStart and onStop, so SubscriptionEvents posted while stopped
        // are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop(BaseFragment fragment) {
        EventBus.getDefault().unregister(this);
        super.onStop(fragment);
    }

    /**
     * EventBus delivers by the onEvent method name; notifyChange lets isAllowReceiveNotification
     * query the subscription status again.
     */
    public void onEvent(SubscriptionEvent event) {
        notifyChange();
    }

    private int progressToDistance(int progress) {
        // Steps 0 to 9 map to 5000 to 50000 metres in 5000 steps.
        return (progress + 1) * 5000;
    }
}
