/*
 * Backs the billing screen: bindable getters show whether to offer subscribing and, for a
 * subscription made through a purchase, its expiry text. While the screen is started it listens on
 * EventBus for subscription events. Each event refreshes the bindings and then syncs server state.
 * It reads account settings to either switch push notifications off for non-subscribers or start
 * or stop the location service, and for subscribers it sends the computed expiry date to the
 * server. Expiry is derived from the purchase's first SKU and purchase time.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.billing.SubscriptionStatus;
import io.fruitful.dorsal.billing.Subscriptions;
import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.common.utils.DateTimeUtils;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.data.api.params.AccountSettingParam;
import io.fruitful.dorsal.data.entity.AccountSetting;
import io.fruitful.dorsal.data.eventbus.SubscriptionEvent;
import io.fruitful.dorsal.domain.AccountManager;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.viewmodel.activity.ActivityBaseViewModel;
import io.fruitful.dorsal.ui.service.BackgroundService;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillingActivityViewModel extends ActivityBaseViewModel {

    private SubscriptionStatus status;
    private Context context;
    private AccountManager accountManager;
    private SettingManager settingManager;

    @Inject
    public BillingActivityViewModel(@Named("activityContext")Context context, SubscriptionStatus status,
                                    AccountManager accountManager, SettingManager settingManager) {
        this.status = status;
        this.context = context;
        this.accountManager = accountManager;
        this.settingManager = settingManager;
    }

    @Bindable
    public boolean isButtonSubscribeVisible(){
        // Hidden for subscribers and for users that ProfileManager marks as Reunion.
        return !isSubscribed() && !ProfileManager.getInstance().isReunion();
    }

    @Bindable
    public boolean isSubscribedVisible(){
        return isSubscribed();
    }

    @Bindable
    public String getExpiredDate(){
        // When not subscribed, or subscribed by the server without a Play purchase, the text is
        // empty and no expiry date is computed.
        if (!isSubscribedVisible() || status.getPurchase() == null) return "";
        Date date = calculateExpiredDate();
        return String.format(context.getString(R.string.subscription_info), DateTimeUtils.getFormattedTime(date));
    }

    @Override
    public void onStart(AppCompatActivity activity) {
        super.onStart(activity);
        // Registering in onStart and unregistering in onStop means events posted while the screen
        // is stopped are not delivered to onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop(AppCompatActivity activity) {
        super.onStop(activity);
        EventBus.getDefault().unregister(this);
    }

    public boolean isSubscribed(){
        return status.isSubscribed();
    }

    public void onEvent(SubscriptionEvent event){
        // Bindings are refreshed before any of the server calls start.
        notifyChange();
        markAccountAsPurchased();
    }

    private void markAccountAsPurchased(){
        // Settings are only fetched when an access token exists; the expiry update below is
        // checked regardless of the token.
        if (AccessTokenManager.getInstance().hasToken()) {
            settingManager.getSettings()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(preDestroy())
                    .retry(3)
                    .subscribe(response -> {
                        // A non-subscriber with push allowed gets push turned off. Otherwise
                        // option BOTH or GPS starts location reporting, and any other option,
                        // including null, stops it. Example: a subscriber with option GPS starts
                        // the service.
                        if (response.getData().isAllowPushNotification() && !status.isSubscribed()){
                            disableNotification(response.getData());
                        } else {
                            String option = response.getData().getPushNotificationOption();
                            if (AccountSetting.PushNotificationOption.BOTH.toString().equals(option) ||
                                    AccountSetting.PushNotificationOption.GPS.toString().equals(option)){
                                startBackgroundServiceToSendUserLocation();
                            } else {
                                stopBackgroundServiceToSendUserLocation();
                            }
                        }

                    }, Throwable::printStackTrace);
        }
        if (status.isSubscribed()){
            updateSubscriptionExpiredDate();
        }
    }

    public void startBackgroundServiceToSendUserLocation(){
        // Start and stop both go through startService and differ only in the intent built by
        // BackgroundService.
        context.startService(BackgroundService.createIntentForStartingService(context));
    }

    public void stopBackgroundServiceToSendUserLocation(){
        context.startService(BackgroundService.createIntentForStopService(context));
    }

    private void disableNotification(AccountSetting accountSetting){
        // The current distance, favourite addresses, official flag and option are copied in so
        // they keep their values while push is set to false.
        AccountSettingParam param = new AccountSettingParam();
        param.setAllowPushNotification(false);
        param.setDistance(accountSetting.getDistance());
        param.setFavouriteAddresses(accountSetting.getFavouriteAddresses());
        param.setPushNotificationOfficial(accountSetting.getPushNotificationOfficial());
        param.setPushNotificationOption(accountSetting.getPushNotificationOption());
        settingManager.updateSettings(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> DialogUtils.showProgress(context))
                .doOnTerminate(DialogUtils::hideProgress)
                .retry(3)
                .subscribe(response -> {
                }, e -> {
                    ErrorHandler.handle(context, e);
                    e.printStackTrace();
                });
    }

    private void updateSubscriptionExpiredDate(){
        // A Play purchase is needed to compute from, so a subscription without one sends nothing.
        // The date is sent as epoch milliseconds, and the result is only logged.
        if (status.isSubscribed() && status.getPurchase() != null) {
            Date date = calculateExpiredDate();
            accountManager.accountSubscription(date.getTime())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        HLog.d("Mark user as purchased!!!");
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Requires status.getPurchase() to be non-null, which both callers check first. Only the first
     * SKU picks the subscription type, and that type computes the expiry from the purchase date;
     * an empty SKU list gives null.
     */
    private Date calculateExpiredDate(){
        if (CollectionUtils.isEmpty(status.getPurchase().getSkus())){
            return null;
        }
        String productId = status.getPurchase().getSkus().get(0);
        Date date = new Date(status.getPurchase().getPurchaseTime());
        return Subscriptions.SubscriptionType.fromProduct(productId).getExpiredDate(date);
    }
}
