/*
 * Exposes the signed-in account to data binding and refreshes it from the server. Every bindable
 * getter reads the ProfileManager singleton on each call, so the view model itself caches no
 * account. getProfileFromServer stores a fetched account there and calls notifyChange so bound
 * views re-read every getter. The two Observable getters hand back unsubscribed requests for
 * callers to schedule themselves.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import androidx.databinding.Bindable;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.AccountSetting;
import io.fruitful.dorsal.domain.AccountManager;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.viewmodel.activity.ActivityBaseViewModel;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountViewModel extends ActivityBaseViewModel {

    private Context mContext;
    private AccountManager accountManager;
    private SettingManager settingManager;

    @Inject
    public AccountViewModel(@Named("activityContext")Context context, AccountManager accountManager, SettingManager settingManager) {
        this.accountManager = accountManager;
        this.settingManager = settingManager;
        this.mContext = context;
    }

    /**
     * The request runs on the io scheduler and reports on the main thread. takeUntil drops it when
     * preDestroy fires, and an error resubscribes up to three more times. A response carrying an
     * error changes nothing, and thrown errors are only printed.
     */
    public void getProfileFromServer() {
        accountManager.getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy())
                .retry(3)
                .subscribe(response -> {
                    if (!response.hasError()) {
                        ProfileManager.getInstance().setCurrentAccount(response.getData());
                        notifyChange();
                    }
                }, Throwable::printStackTrace);
    }

    public Observable<Response<Account>> getCurrentProfile() {
        return accountManager.getAccount();
    }

    /**
     * Forces bound views to re-read every getter, for example after ProfileManager was changed
     * elsewhere.
     */
    public void refresh(){
        notifyChange();
    }

    public Observable<Response<AccountSetting>> getAccountSettings(){
        return settingManager.getSettings();
    }

    @Bindable
    public String getAvatar(){
        Account account = ProfileManager.getInstance().getAccount();
        return account == null ? null : account.getAvatar();
    }

    @Bindable
    public String getName(){
        Account account = ProfileManager.getInstance().getAccount();
        // With no account the name falls back to the anonymous string resource, while avatar and
        // email return null.
        return account == null ?
                mContext.getString(R.string.anonymous) :
                account.getName();
    }

    @Bindable
    public String getEmail(){
        Account account = ProfileManager.getInstance().getAccount();
        return account == null ? null : account.getEmail();
    }

    @Bindable
    public boolean isLogged(){
        return ProfileManager.getInstance().getAccount() != null;
    }
}
