/*
 * Runs the main screen: content fragments swap in one container (R.id.content) and are driven by a
 * sliding navigation pane, EventBus events, incoming notifications and launch intents, while
 * Google Play Billing subscription state and interstitial ads are managed alongside. onCreate
 * wires the navigation, ads, the billing connection and the throttled logout and country-change
 * streams, then routes from the launch intent. The resume callbacks register the inbox receiver,
 * bind NotificationService and re-query purchases, and onPause and onStop undo those
 * registrations. Subscription state lives in mSubscribed, which is handed to the injected billing
 * module and updated by handlePurchase, markedAsSubscribed and removeSubscription, each of which
 * posts a SubscriptionEvent.
 */
package io.fruitful.dorsal.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.common.collect.ImmutableList;
import com.jakewharton.rxbinding.support.design.widget.RxNavigationView;
import com.jakewharton.rxbinding.view.RxView;
import com.segment.analytics.kotlin.core.compat.Builders;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.analytic.Analytic;
import io.fruitful.dorsal.billing.SubscriptionStatus;
import io.fruitful.dorsal.common.utils.AppUtils;
import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.common.utils.DateTimeUtils;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.AccountSetting;
import io.fruitful.dorsal.data.entity.Coordinate;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.Notification;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.eventbus.ChangeCountryEvent;
import io.fruitful.dorsal.data.eventbus.FinishSubscriptionEvent;
import io.fruitful.dorsal.data.eventbus.LogoutEvent;
import io.fruitful.dorsal.data.eventbus.ProfileChangedEvent;
import io.fruitful.dorsal.data.eventbus.ShowInterstitialAdsEvent;
import io.fruitful.dorsal.data.eventbus.ShowSubscriptionDialogEvent;
import io.fruitful.dorsal.data.eventbus.SubscriptionEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.data.eventbus.UnauthorizedEvent;
import io.fruitful.dorsal.data.eventbus.ViewReportMediaEvent;
import io.fruitful.dorsal.databinding.ActivityMainBinding;
import io.fruitful.dorsal.databinding.NavigationHeaderBinding;
import io.fruitful.dorsal.di.components.DaggerBillingComponent;
import io.fruitful.dorsal.di.modules.BillingModule;
import io.fruitful.dorsal.domain.LogoutManager;
import io.fruitful.dorsal.domain.NavigationManager;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.notification.NotificationHelper;
import io.fruitful.dorsal.notification.NotificationService;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.fragment.AddLocationFragment;
import io.fruitful.dorsal.ui.fragment.AllReportFragment;
import io.fruitful.dorsal.ui.fragment.AskNotificationFragment;
import io.fruitful.dorsal.ui.fragment.ChangePasswordFragment;
import io.fruitful.dorsal.ui.fragment.ChangeRegionFragment;
import io.fruitful.dorsal.ui.fragment.DirectionFragment;
import io.fruitful.dorsal.ui.fragment.EditProfileFragment;
import io.fruitful.dorsal.ui.fragment.FaqFragment;
import io.fruitful.dorsal.ui.fragment.HomeFragment;
import io.fruitful.dorsal.ui.fragment.MessageFragment;
import io.fruitful.dorsal.ui.fragment.ProfileFragment;
import io.fruitful.dorsal.ui.fragment.ReportDetailFragment;
import io.fruitful.dorsal.ui.fragment.SelectReportPropertyFragment;
import io.fruitful.dorsal.ui.fragment.SettingFragment;
import io.fruitful.dorsal.ui.fragment.StateZoneFragment;
import io.fruitful.dorsal.ui.fragment.SubmitFragment;
import io.fruitful.dorsal.ui.fragment.SubscriptionFragment;
import io.fruitful.dorsal.ui.fragment.SubscriptionIntroFragment;
import io.fruitful.dorsal.ui.service.BackgroundService;
import io.fruitful.dorsal.ui.view.ConfirmDialog;
import io.fruitful.dorsal.ui.view.LockableSlidingLayout;
import io.fruitful.dorsal.ui.view.ShareApp1Dialog;
import io.fruitful.dorsal.ui.view.ShareApp2Dialog;
import io.fruitful.dorsal.ui.viewmodel.AccountViewModel;
import io.fruitful.dorsal.ui.viewmodel.BillingActivityViewModel;
import io.fruitful.navigator.LayoutType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MainActivity extends BaseActivity
        implements ILockableActivity, ActivityCompat.OnRequestPermissionsResultCallback, PurchasesUpdatedListener {
    // location request
    private static final int REQUEST_CODE_PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 1990;
    /**
     * Request codes passed to requestPermissions so that onRequestPermissionsResult can tell the
     * foreground request from the background request; the two values only need to differ.
     */
    private static final int REQUEST_CODE_PERMISSIONS_REQUEST_LOCATION = 1991;

    /**
     * Log tag shared by every billing log line below, so the purchase flow can be filtered in
     * logcat.
     */
    private static final String BILLING_TAG = "acme-billing";

    /**
     * Key of the intent extra that handleNavigateToReportDetail reads from both the launch intent
     * and new intents; the value is cast to String and parsed as an integer.
     */
    public static final String REPORT_ID = "reportId";
    /**
     * True while bound to NotificationService. It takes bindService's return value in
     * onResumeFragments, the connection callbacks update it, and onPause checks it so it only
     * unbinds a connection that exists.
     */
    private boolean mBound = false;
    /**
     * Position, not menu id, of the home entry; forceNavigationItemChecked uses it when the back
     * stack is empty on start.
     */
    private static final int NAVIGATION_HOME_INDEX = 0;
    /**
     * Injected fields stay null until injectViewModel runs from startingPoint, so nothing may
     * touch them before that hook.
     */
    @Inject
    AccountViewModel mAccountViewModel;
    /**
     * Bound into the activity_main layout as its vm and also lifted into the activity light cycle
     * by the generated binder; its isButtonSubscribeVisible gates both loading and showing the
     * interstitial ad.
     */
    @Inject
    BillingActivityViewModel mBillingViewModel;
    @Inject
    LogoutManager mLogoutManager;
    @Inject
    SettingManager mSettingManager;
    /**
     * These views are bound by ButterKnife in setActivityContentView against the inflated root,
     * and again in onCreate.
     */
    @BindView(R.id.navigation_view)
    NavigationView mNavigationView;
    @BindView(R.id.sliding_pane_layout)
    LockableSlidingLayout mSlidingPaneLayout;
    /**
     * Subjects that feed the throttled pipelines set up in onCreate, so that a burst of
     * UnauthorizedEvent or ChangeCountryEvent posts results in one reaction instead of many.
     */
    private PublishSubject<MainActivity> unauthorizedStream = PublishSubject.create();
    private PublishSubject<MainActivity> changeCountryStream = PublishSubject.create();
    /**
     * Null until an ad finishes loading and reset to null when loading fails; the
     * ShowInterstitialAdsEvent handler only shows it when it is non-null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Created with the field so it is non-null from construction; the same instance is passed to
     * BillingModule, so updates made here are seen by whatever the module injects.
     */
    private SubscriptionStatus mSubscribed = new SubscriptionStatus();

    /**
     * Maps a content fragment's exact class to its navigation menu item, used after back stack
     * changes to keep the checked item in sync. Lookup is by exact class, so a fragment not listed
     * here, or a subclass of one, leaves the checked item as it was.
     */
    private static final Map<Class<? extends Fragment>, Integer> SLIDING_ITEMS;

    /**
     * Created in setupBillingClient during onCreate and disconnected in onDestroy; onResume only
     * queries it once it reports ready.
     */
    private BillingClient mBillingClient;
    /**
     * Set once launchBillingFlow gets an OK result and cleared in onResumeFragments when the
     * activity comes back from the purchase screen; while it is true, queryPurchases skips the
     * profile refresh from the server.
     */
    private boolean isPurchasing;
    /**
     * True only after billing setup finished with OK and false again after a disconnect; the
     * automatic subscription prompt requires it.
     */
    private boolean isBillingInitialized;

    static {
        // Filled once at class load; the map is static and shared by every instance of the
        // activity.
        SLIDING_ITEMS = new HashMap<>();
        SLIDING_ITEMS.put(HomeFragment.class, R.id.menu_home);
        SLIDING_ITEMS.put(ChangeRegionFragment.class, R.id.menu_change_region);
        SLIDING_ITEMS.put(SettingFragment.class, R.id.menu_setting);
        SLIDING_ITEMS.put(FaqFragment.class, R.id.menu_faq);
    }

    /**
     * The copy button of the first share dialog leads straight to the second share dialog, which
     * performs the actual share.
     */
    private ShareApp1Dialog.OnButtonClickShareApp1Dialog onButtonClickShareApp1Dialog =
            new ShareApp1Dialog.OnButtonClickShareApp1Dialog() {
                @Override
                public void onButtonCopyClick() {
                    DialogUtils.showShareApp2Dialog(
                            MainActivity.this,
                            onButtonClickShareApp2Dialog);
                }
            };

    /**
     * Shares a fixed download link through the Facebook share dialog; AUTOMATIC mode lets the SDK
     * choose between the native app and the web dialog.
     */
    private ShareApp2Dialog.OnButtonClickShareApp2Dialog onButtonClickShareApp2Dialog =
            () -> {
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse("https://www.sharkreports.example/download"))
                        .build();
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            };

    private NotificationService mService;
    private Subscription mNotificationSubscription;
    /**
     * On connect, subscribes to the service's notification stream so notifications queued while
     * the app was in the background are routed once the activity is bound again.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to NotificationService, cast the IBinder and get the service instance
            NotificationService.LocalBinder binder = (NotificationService.LocalBinder) service;
            // The cast relies on NotificationService returning its LocalBinder from onBind; any
            // other binder type would throw here.
            mService = binder.getService();
            mBound = true;
            mNotificationSubscription = mService.getNotificationStream()
                    .subscribe(notification -> {
                        // Null items are skipped without flushing; only a notification that has
                        // been handled is followed by flushNotificationStream.
                        if (notification == null) {
                            return;
                        }
                        handleNotification(notification);
                        mService.flushNotificationStream();
                    });

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Dropping the subscription on disconnect stops callbacks into this activity from a
            // service that is no longer bound; the same check appears in onPause.
            mBound = false;
            if (mNotificationSubscription != null && !mNotificationSubscription.isUnsubscribed()) {
                mNotificationSubscription.unsubscribe();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers R.id.content as the navigator's default container; every openFragment and
        // getCurrentFragment call in this class targets it.
        getNavigator().setDefaultContentId(R.id.content);
        // Each back stack change re-checks the menu item for whichever fragment is now on top, so
        // pressing back also moves the highlighted entry.
        getSupportFragmentManager().addOnBackStackChangedListener(() ->
                setCheckSlidingMenuItem(getNavigator().getCurrentFragment(R.id.content)));

        // The ad SDK is initialized with an empty completion callback; loading below does not wait
        // for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The interstitial is loaded only while the view model reports the subscribe button as
        // visible, the same check that later gates showing it; the load callback either stores the
        // ad or clears the field.
        if (mBillingViewModel.isButtonSubscribeVisible()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
        }

        // The billing connection starts asynchronously here; the first purchase query runs from
        // onBillingSetupFinished, not from this call.
        setupBillingClient();

        // Binding must happen before initNavigationHeaderView and hideOption, which both use
        // mNavigationView.
        ButterKnife.bind(this);
        initNavigationHeaderView();
        // The profile is fetched from the server only when an access token exists; logged-out
        // users keep the local profile state.
        if (AccessTokenManager.getInstance().hasToken()) {
            mAccountViewModel.getProfileFromServer();
        }
        // Chooses the first fragment, and any pending screen, only after the header and menu are
        // set up, since it checks menu items.
        handleNavigateScreen();

        // takeUntil(preDestroy()) ends the pipeline with the activity. throttleFirst lets the
        // first event through and drops others for three seconds: UnauthorizedEvents at 0 s, 1 s
        // and 2.5 s cause one logout, and another at 3.2 s would cause a second one.
        unauthorizedStream.takeUntil(preDestroy())
                .throttleFirst(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    DialogUtils.hideProgress();
                    doLogout();
                }, Throwable::printStackTrace);

        // A country change re-evaluates the buttonSubscribeVisible binding, throttled the same way
        // as the logout stream.
        changeCountryStream.takeUntil(preDestroy())
                .throttleFirst(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(it -> mBillingViewModel.notifyPropertyChanged(BR.buttonSubscribeVisible)
                        , Throwable::printStackTrace);

        // Trims the navigation menu to match the current login state before the user can open the
        // pane.
        hideOption();

        // With a token, account settings decide whether to start background location reporting:
        // push must be allowed and the option must be BOTH or GPS. Errors from this request are
        // ignored, so nothing starts on failure.
        if (AccessTokenManager.getInstance().hasToken()) {
            mAccountViewModel.getAccountSettings()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(preDestroy())
                    .subscribe(response -> {
                        AccountSetting accountSetting = response.getData();
                        AccountSetting.PushNotificationOption option = AccountSetting.PushNotificationOption.from(accountSetting.getPushNotificationOption());
                        if (accountSetting.isAllowPushNotification() &&
                                (option == AccountSetting.PushNotificationOption.BOTH ||
                                        option == AccountSetting.PushNotificationOption.GPS)) {
                            startBackgroundServiceToSendUserLocation();
                        }
                    }, error -> {

                    });
        }

        // The launch intent can carry a report id, a notification, or both; the report detail
        // opens first and a notification can then open a second fragment on top of it.
        if (getIntent() != null) {
            Bundle data = getIntent().getExtras();
            handleNavigateToReportDetail(data);
            Notification notification = NotificationHelper.getNotificationData(data);
            if (notification != null) {
                handleNotification(notification);
            }
        }
    }

    /**
     * Forces a font scale of 1 and recomputes scaledDensity from density, so text ignores the
     * system font size: with density 2.0, scaledDensity becomes 2.0 whatever the user's setting.
     * The change is applied to the base context's resources.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        this.getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    protected void startingPoint() {
        injectViewModel();
    }

    private void injectViewModel() {
        DaggerBillingComponent.builder().applicationComponent(App.getInstance().getApplicationComponent())
                .billingModule(getBillingModule())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    /**
     * First step, need request Foreground Location Permission.
     */
    private void requestForegroundLocationPermission() {
        // Coarse and fine location are requested together under one request code; the result
        // handler looks only at the first entry of the grant array.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                },
                REQUEST_CODE_PERMISSIONS_REQUEST_LOCATION);
    }

    /**
     * Requests ACCESS_BACKGROUND_LOCATION permission.
     */
    private void requestBackgroundLocationPermission() {
        // Background location is requested on its own, and only after foreground location was
        // granted on Android 10 or newer, as the platform requires.
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                REQUEST_CODE_PERMISSIONS_REQUEST_BACKGROUND_LOCATION
        );
    }

    /**
     * First step, need request foreground And after that request background.
     */
    public void startBackgroundServiceToSendUserLocation() {
        // With fine location already granted, the service starts right away and background
        // permission is not requested from here. Otherwise an explanation dialog that cannot be
        // cancelled offers the foreground request; choosing no does nothing.
        if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startService(BackgroundService.createIntentForStartingService(MainActivity.this));
        } else {
            new MaterialDialog.Builder(this)
                    .title("Allow Dorsal Shark Reports to access this device's location")
                    .content("Dorsal App tracks your location in the background to notify you of any new shark sightings via push notification")
                    .positiveText("Share location")
                    .negativeText("No thanks")
                    .onPositive((dialog, which) -> requestForegroundLocationPermission())
                    .onNegative((dialog, which) -> {
                    })
                    .cancelable(false)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // grantResults[0] corresponds to the first permission in the request, which is coarse
        // location for the foreground request. An empty result array, as when the request is
        // interrupted, starts nothing.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS_REQUEST_LOCATION:
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // From Android 10 background location is a separate grant, so a second request
                    // follows; on older versions the foreground grant covers background use and
                    // the service starts immediately.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        requestBackgroundLocationPermission();
                    } else {
                        startService(BackgroundService.createIntentForStartingService(MainActivity.this));
                    }
                }
                break;
            case REQUEST_CODE_PERMISSIONS_REQUEST_BACKGROUND_LOCATION:
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startService(BackgroundService.createIntentForStartingService(MainActivity.this));
                }
                break;
        }
    }

    /**
     * Stopping goes through startService with a stop intent, so the service handles its own
     * shutdown; this also runs on every logout.
     */
    public void stopBackgroundServiceToSendUserLocation() {
        startService(BackgroundService.createIntentForStopService(this));
    }

    /**
     * Logs the click before routing to showSubscriptionDialog, which may send the user to login
     * instead.
     */
    public void onUserClickSubscriptionButton() {
        Analytic.getInstance().logClickSubscribe();
        showSubscriptionDialog();
    }

    @Override
    protected void setActivityContentView() {
        // Initializes the Facebook SDK before the share dialogs that the menu can open.
        FacebookSdk.sdkInitialize(this);
        // Inflated through data binding so the billing view model drives the layout, including the
        // subscribe button's visibility.
        ActivityMainBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_main, null, false);
        mBinding.setVm(mBillingViewModel);
        View v = mBinding.getRoot();
        setContentView(v);
        ButterKnife.bind(this, v);
        // Taps within one second of an accepted tap are dropped, so a double tap opens the
        // subscription flow only once.
        RxView.clicks(mBinding.btSubscribe).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v1 -> {
            onUserClickSubscriptionButton();
        });
        // The selected item is checked first, then routed, and the pane is closed afterwards
        // whatever the item was.
        RxNavigationView.itemSelections(mNavigationView).subscribe(menuItem -> {
            int id = menuItem.getItemId();
            menuItem.setChecked(true);
            switch (id) {
                case R.id.menu_home:
                    // Home opens only when a country is known; otherwise nothing switches,
                    // although the item is still checked above.
                    if (ProfileManager.getInstance().getCountry() != null) {
                        switchFragment(HomeFragment.class);
                    }
                    break;
                case R.id.menu_change_region:
                    switchFragment(ChangeRegionFragment.class);
                    break;
                case R.id.menu_setting:
                    switchFragment(SettingFragment.class);
                    break;
                case R.id.menu_logout:
                    logUserOut();
                    break;
                case R.id.menu_login:
                    Bundle bundle = new Bundle();
                    // Passes a next-screen code to LoginActivity and opens it through the
                    // navigator.
                    bundle.putInt(LoginActivity.NEXT_SCREEN_CODE_KEY, 15);
                    getNavigator().openActivity(LoginActivity.class, bundle, false);
                    break;
                case R.id.menu_share:
                    // Share opens a bottom sheet grid; the Facebook entry goes through the
                    // two-step share dialogs, the others build the text and link directly.
                    new BottomSheet.Builder(this).title(R.string.share).grid().sheet(R.menu.menu_share).listener((dialog, which) -> {
                        switch (which) {
                            case R.id.menu_share_facebook: {
                                DialogUtils.showShareApp1Dialog(this, R.string.share_app1_content,
                                        R.string.share_app1_title_report, onButtonClickShareApp1Dialog);
                                break;
                            }
                            case R.id.menu_share_twitter:
                                loginToShareTwitter(getString(R.string.share_app1_content) + "\n https://www.sharkreports.example/download");
                                break;
                            case R.id.menu_share_mail:
                                String emailContent = getString(R.string.share_app1_content) + "\n https://www.sharkreports.example/download";
                                // The message/rfc822 type limits the chooser to apps that handle
                                // email; the exception is caught so a device without such an app
                                // gets a toast instead of a crash.
                                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                                emailIntent.setType("message/rfc822");
                                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailContent);
                                try {
                                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }).show();
                    // The Share screen is tracked when the sheet opens, whether or not the user
                    // picks an option.
                    SegmentManager.getInstance().screen("Share");
                    break;
                case R.id.menu_faq:
                    // FAQ is added on top of the current fragment rather than replacing it and
                    // goes on the back stack, so back returns to the previous screen.
                    getNavigator().openFragment(FaqFragment.newInstance(), R.id.content, true, LayoutType.ADD, false);
                    break;
            }
            // Posting defers closing the pane until the current selection event has finished
            // dispatching.
            mSlidingPaneLayout.post(() -> mSlidingPaneLayout.closePane());
        });
    }

    private void handleNavigateScreen() {
        // Only when nothing is on the back stack does the activity choose a root: Home when a
        // country is saved, otherwise the region picker.
        if (getNavigator().isBackStackEmpty()) {
            forceNavigationItemChecked(NAVIGATION_HOME_INDEX);
            if (ProfileManager.getInstance().hasCountry()) {
                switchFragment(HomeFragment.class);
            } else {
                switchFragment(ChangeRegionFragment.class);
            }
        }

        // A pending screen code left in NavigationManager is routed through the
        // SwitchFragmentEvent handler and then cleared, so it is acted on only once; for example
        // code 13 opens SubscriptionFragment.
        if (NavigationManager.getNextScreenCode() > 0) {
            onEvent(new SwitchFragmentEvent(NavigationManager.getNextScreenCode()));
            NavigationManager.clearScreenCode();
        }
    }

    /**
     * Returns early when there is no fragment, no mapping, no such menu item, or the item is
     * already checked, so setCheckedItem runs only when the selection actually changes.
     */
    private void setCheckSlidingMenuItem(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Integer menuId = SLIDING_ITEMS.get(fragment.getClass());
        if (menuId == null) {
            return;
        }

        MenuItem menuItem = mNavigationView.getMenu().findItem(menuId);
        if (menuItem == null) {
            return;
        }

        if (menuItem.isChecked()) {
            return;
        }

        mNavigationView.setCheckedItem(menuId);
    }

    public void loginToShareTwitter(String messageContent) {
        new TweetComposer.Builder(this)
                .text(messageContent)
                .show();
    }

    private void initNavigationHeaderView() {
        // The header is inflated with the navigation view as parent for layout parameters but is
        // not attached until addHeaderView.
        NavigationHeaderBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.navigation_header, mNavigationView, false);
        mBinding.setVm(mAccountViewModel);
        // Header taps are throttled to one per two seconds; they always close the pane but open
        // the profile only for a logged-in user, with back stack so back returns.
        RxView.clicks(mBinding.layoutNavigationHeader)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mSlidingPaneLayout.closePane();
                    if (AccessTokenManager.getInstance().hasToken()) {
                        switchFragment(ProfileFragment.class, true);
                    }
                });

        mNavigationView.addHeaderView(mBinding.getRoot());
    }

    /**
     * Convenience overload that replaces the current fragment without adding it to the back stack.
     */
    public void switchFragment(Class<? extends BaseFragment> fragmentClass) {
        switchFragment(fragmentClass, false);
    }

    public void switchFragment(Class<? extends BaseFragment> fragmentClass, boolean addToBackStack) {
        // isInstance also matches subclasses, so asking for a class whose instance, or a subclass
        // instance, is already showing does nothing.
        if (fragmentClass.isInstance(getNavigator().getCurrentFragment(R.id.content))) {
            return;
        }
        try {
            // The fragment is created reflectively, so the class must have a public no-argument
            // constructor; any reflection failure is printed and no fragment opens.
            Constructor<? extends BaseFragment> ctor = fragmentClass.getConstructor();
            BaseFragment obj = ctor.newInstance();
            getNavigator().openFragment(obj, R.id.content, addToBackStack, LayoutType.REPLACE, false);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, before the receiver and billing work.
        DateTimeUtils.init(this);
        // Priority 0 orders this receiver among receivers of an ordered broadcast for the same
        // action; registration here is paired with unregisterReceiver in onPause.
        final IntentFilter intentFilter = new IntentFilter("io.fruitful.dorsal.messageaction");
        intentFilter.setPriority(0);
        // From Android 12 the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerReceiver(mInboxReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mInboxReceiver, intentFilter);
        }

        // Purchases are re-queried on every resume once the client is ready, catching purchases
        // made or changed while the app was in the background.
        if (mBillingClient != null && mBillingClient.isReady()) {
            queryPurchases();
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The notification service is bound on every fragment resume and unbound in onPause;
        // BIND_AUTO_CREATE starts it if it is not running.
        Intent intent = new Intent(this, NotificationService.class);
        mBound = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        // Returning from the billing screen clears isPurchasing; if the subscription screen is on
        // top it is told to mark its promo code as used, whatever the purchase outcome.
        if (isPurchasing) {
            isPurchasing = false;
            Fragment fragment = getNavigator().getCurrentFragment(R.id.content);
            if (fragment != null && fragment instanceof SubscriptionFragment) {
                ((SubscriptionFragment) fragment).markAsUsedPromoCode();
            }
        }
        // Runs after the bind so the automatic prompt sees the latest billing and subscription
        // flags.
        checkAndShowSubscriptionBaseOnAppActive();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unbind from the service
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
            if (mNotificationSubscription != null && !mNotificationSubscription.isUnsubscribed()) {
                mNotificationSubscription.unsubscribe();
            }
        }
        // Paired with the registration in onResume, so the inbox receiver is active only while the
        // activity is in the foreground.
        unregisterReceiver(mInboxReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both counters grow on every start; the subscription counter is later compared with 2 to
        // decide on the automatic prompt.
        AppUtils.increaseOpenAppCount(this);
        AppUtils.increaseAppSubscriptionCount(this);
        Analytic.getInstance().logOpenApp();
        // EventBus delivery to the onEvent methods below happens only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resetting the flag lets the automatic subscription check run again after the next start.
        isCheckShowSubscription = false;
        EventBus.getDefault().unregister(this);
    }

    private void forceNavigationItemChecked(int index) {
        // Uses the menu position, so it depends on the item order in the inflated menu rather than
        // on an id.
        mNavigationView.getMenu().getItem(index).setChecked(true);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open pane. At the root it goes back if it can, else falls back to
        // Home when a country exists and Home is not showing, and only then finishes. Off the
        // root, the region picker swallows back; any other screen goes back.
        if (mSlidingPaneLayout.isOpen()) {
            mSlidingPaneLayout.closePane();
            return;
        }
        if (getNavigator().isRoot()) {
            if (getNavigator().goBack(false)) {
                return;
            }
            if (!HomeFragment.class.isInstance(getNavigator().getCurrentFragment(R.id.content)) &&
                    ProfileManager.getInstance().hasCountry()) {
                switchFragment(HomeFragment.class);
                return;
            }
            finish();
        } else if (ChangeRegionFragment.class.isInstance(getNavigator().getCurrentFragment(R.id.content))) {
            // stay on the region selection screen
        } else {
            getNavigator().goBack(false);
        }
    }

    public void toggleSlidingMenu() {
        // Used by fragments to open or close the navigation pane from their own toolbar actions.
        if (mSlidingPaneLayout.isOpen()) {
            mSlidingPaneLayout.closePane();
        } else {
            mSlidingPaneLayout.openPane();
        }
    }

    //region EventBus
    public void onEvent(ViewReportMediaEvent viewReportMediaEvent) {
        // && binds tighter than ||, so the gallery opens for a subscribed user or for the report's
        // owner; anyone else gets the subscription screen added on top.
        if (mSubscribed != null && mSubscribed.isSubscribed() || viewReportMediaEvent.isOwner()) {
            MediaActivity.openActivity(this, viewReportMediaEvent.getSharkMedias(), viewReportMediaEvent.isEditable(), viewReportMediaEvent.getPosition());
        } else {
            getNavigator().openFragment(SubscriptionFragment.newInstance(), R.id.content, true, LayoutType.ADD, false);
        }
    }

    public void onEvent(SwitchFragmentEvent event) {
        // Arguments are positional and cast without checks, so a sender passing the wrong types or
        // too few items raises ClassCastException or ArrayIndexOutOfBoundsException here. Codes
        // with no case, such as 6 or 15, do nothing.
        BaseFragment fragment = null;
        int eventCode;
        Coordinate coordinate;
        Object[] args = event.args;
        switch (event.fragmentCode) {
            case -1:
                // -1 goes back one step on the navigator.
                getNavigator().goBack(true);
                break;
            case 1:
                CountryStateZone countryStateZone = (CountryStateZone) args[0];
                fragment = StateZoneFragment.newInstance(countryStateZone);
                getNavigator().openFragment(fragment, R.id.content, true, LayoutType.REPLACE, false);
                break;
            case 0:
                CountryStateZone zone = (CountryStateZone) args[0];
                // The zoom level arrives boxed in the Object array and is unboxed by the cast.
                int zoom = (int) args[1];
                fragment = AllReportFragment.newInstance(zone, zoom);
                getNavigator().openFragment(fragment, R.id.content, true, LayoutType.REPLACE, false);
                break;
            case 2:
                Report report = (Report) args[0];
                getNavigator().openFragment(ReportDetailFragment.newInstance(report, null), R.id.content, true, LayoutType.ADD, false);
                break;
            case 3:
                // Goes through switchFragment, so asking for the submit screen while it is already
                // showing is ignored.
                switchFragment(SubmitFragment.class, true);
                break;
            case 4:
                Report reportData = (Report) args[0];
                getNavigator().openFragment(MessageFragment.newInstance(reportData.getId()), R.id.content, true, LayoutType.REPLACE, false);
                break;
            case 5:
                eventCode = (int) args[0];
                boolean showField = true;
                // Only the event code is required. For args {7}, showField stays true and the
                // coordinate and marker stay null; args {7, false, coord} also sets the
                // coordinate.
                if (args.length >= 2) {
                    showField = (boolean) args[1];
                }
                coordinate = null;
                if (args.length >= 3) {
                    coordinate = (Coordinate) args[2];
                }
                String iucnMarker = null;
                if (args.length >= 4) {
                    iucnMarker = (String) args[3];
                }
                getNavigator().openFragment(AddLocationFragment.newInstance(true, eventCode, showField, coordinate, iucnMarker), R.id.content, true, LayoutType.ADD, false);
                break;
            case 7:
                fragment = EditProfileFragment.newInstance();
                getNavigator().openFragment(fragment, R.id.content, true, LayoutType.REPLACE, false);
                break;
            case 8:
                int requestCode = (int) event.args[0];
                String existingValue = (String) event.args[1];
                getNavigator().openFragment(SelectReportPropertyFragment.newInstance(requestCode, existingValue), R.id.content, true, LayoutType.ADD, true);
                break;
            case 9:
                Report reportData2 = (Report) args[0];
                ArrayList sharkMessages = (ArrayList) args[1];
                // Pops the current screen before replacing it with the report detail that carries
                // the messages, so back does not return to the popped screen.
                getNavigator().goBack(true);
                getNavigator().openFragment(ReportDetailFragment.newInstance(reportData2, sharkMessages), R.id.content, true, LayoutType.REPLACE, false);
                break;
            case 10:
                Report reportD = (Report) event.args[0];
                getNavigator().openFragment(SubmitFragment.newInstance(reportD), R.id.content, true, LayoutType.ADD, false);
                break;
            case 11:
                // The region picker opens without being added to the back stack.
                getNavigator().openFragment(ChangeRegionFragment.newInstance(), R.id.content, false, LayoutType.REPLACE, false);
                break;
            case 12:
                // Login opens as a separate activity through a plain intent, not through the
                // navigator.
                goToLoginScreen();
                break;
            case 13:
                switchFragment(SubscriptionFragment.class, true);
                break;
            case 14:
                int id = (int) event.args[0];
                String viewLocation = (String) event.args[1];
                getNavigator().openFragment(DirectionFragment.newInstance(id, viewLocation), R.id.content, true, LayoutType.ADD, true);
                break;
            case 16:
                switchFragment(ChangePasswordFragment.class, true);
                break;

        }
    }

    public void onEvent(ProfileChangedEvent profileChangedEvent) {
        // Refreshes every binding on the account view model, so the navigation header shows the
        // changed profile.
        mAccountViewModel.notifyChange();
    }

    public void onEvent(UnauthorizedEvent event) {
        // Goes through the throttled stream, so several unauthorized responses arriving together
        // trigger one logout.
        unauthorizedStream.onNext(this);
    }

    public void onEvent(ChangeCountryEvent event) {
        changeCountryStream.onNext(this);
    }

    public void onEvent(LogoutEvent event) {
        // Shows the same confirmation as the menu's logout item before logging out.
        logUserOut();
    }

    public void onEvent(FinishSubscriptionEvent event) {
        // After subscribing, the notification settings prompt opens unless the user is already on
        // the settings screen.
        Fragment fragment = getNavigator().getCurrentFragment(R.id.content);
        if (fragment != null && !(fragment instanceof SettingFragment)) {
            checkAndShowNotificationSetting();
        }
    }

    public void onEvent(ShowInterstitialAdsEvent event) {
        // The ad shows only while the subscribe button is visible and an ad has loaded; each shown
        // ad is tracked with its position and type.
        if (mBillingViewModel.isButtonSubscribeVisible()) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
                SegmentManager.getInstance().track("View Ads", Builders.buildJsonObject(builder -> {
                    builder.put("ad_position", "Report Details");
                    builder.put("ad_type", "Interstitial");
                }));
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    public void onEvent(ShowSubscriptionDialogEvent showSubscriptionDialogEvent) {
        // Takes the same path as a tap on the subscribe button, including the analytics log.
        onUserClickSubscriptionButton();
    }

    //endregion

    // region user_out
    private void logUserOut() {
        // Asks for confirmation first; only the positive action calls doLogout.
        DialogUtils.showNoticeDialog(this, true, R.string.confirmation, R.string.logout_confirm,
                () -> {
                    doLogout();
                });
    }

    private void doLogout() {
        // doOnTerminate runs on success and on error, so local state is cleared even when the
        // server call fails. Profile and token are cleared before hideOption, so the menu is
        // rebuilt in its logged-out form, and the user lands on the region picker.
        mLogoutManager.logout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy())
                .doOnTerminate(() -> {
                    ProfileManager.getInstance().clear();
                    AccessTokenManager.getInstance().clear();
                    SettingPreferenceManager.getInstance().saveOfficialReportOnly(false);
                    stopBackgroundServiceToSendUserLocation();
                    hideOption();
                    mAccountViewModel.refresh();
                    removeSubscription();
                    getNavigator().openFragment(ChangeRegionFragment.newInstance(), R.id.content, true, LayoutType.REPLACE, false);
                })
                .subscribe(response -> {
                    HLog.w("Logout success");
                }, Throwable::printStackTrace);
    }
    //endregion

    private void goToLoginScreen() {
        // Starts LoginActivity directly, without the next-screen code used elsewhere.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private void handleNavigateToReportDetail(Bundle extras) {
        // Skips intents without the extra. The value must be a String of digits: "42" opens report
        // 42, while a non-numeric string throws and is caught and logged, so nothing opens.
        if (extras == null || extras.get(REPORT_ID) == null) {
            return;
        }
        try {
            String reportId = (String) extras.get(REPORT_ID);
            Integer reportIdInteger = Integer.valueOf(reportId);
            if (reportIdInteger != null) {
                getNavigator().openFragment(ReportDetailFragment.newInstance(reportIdInteger), R.id.content, true, LayoutType.REPLACE, false);
            }
        } catch (Exception e) {
            Log.e("acme", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        if (data != null) {
            Bundle extras = data.getExtras();
            handleNavigateToReportDetail(extras);
            Notification notification = NotificationHelper.getNotificationData(extras);
            if (notification != null) {
                handleNotification(notification);
            }
        }
    }

    private void handleNotification(Object data) {
        Notification notification = (Notification) data;
        // A notification of type subscription, matched ignoring case, opens the subscription flow.
        // Any other type needs a report id, and without one nothing happens.
        if ("subscription".equalsIgnoreCase(notification.getType())) {
            showSubscriptionDialog();
            return;
        }
        Integer reportId = notification.getReportId();
        if (reportId == null) {
            return;
        }

        String type = notification.getType();

        navigateAfterReceiveNotification(reportId, type);
    }

    private void navigateAfterReceiveNotification(int reportId, String type) {
        // Message notifications add the message screen on top; any other type replaces the content
        // with the report detail.
        if ("message".equalsIgnoreCase(type)) {
            getNavigator().openFragment(MessageFragment.newInstance(reportId), R.id.content, true, LayoutType.ADD, false);
        } else {
            getNavigator().openFragment(ReportDetailFragment.newInstance(reportId), R.id.content, true, LayoutType.REPLACE, false);
        }
    }

    @Override
    public void setLock(boolean isLock) {
        // Exceptions from the pane are printed and swallowed, so callers from fragments do not
        // crash whatever state the pane is in.
        try {
            mSlidingPaneLayout.setLock(isLock);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLock() {
        // Read directly from the pane, so it reflects the last setLock call that succeeded.
        return mSlidingPaneLayout.isLock();
    }

    private void checkAndShowNotificationSetting() {
        // Default path that respects the completed-setting and subscription checks.
        checkAndShowNotificationSetting(false);
    }

    private void checkAndShowNotificationSetting(boolean bypassDialog) {
        // Unless bypassed, the prompt is skipped once notification setup is complete or when the
        // user is not subscribed; a token is needed in every case.
        if (!bypassDialog && (SettingPreferenceManager.getInstance().hasCompletedNotificationSetting()
                || !mBillingViewModel.isSubscribed())) {
            return;
        }

        if (!AccessTokenManager.getInstance().hasToken()) {
            return;
        }

        mAccountViewModel.getAccountSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy())
                .subscribe(response -> {
                    // An error response or a failed request still opens the prompt with default
                    // settings; a successful response with no data opens nothing.
                    if (response.hasError()) {
                        openNotificationSetting(AccountSetting.createDefaultSetting());
                    } else if (response.getData() != null) {
                        openNotificationSetting(response.getData());
                    }
                }, error -> {
                    openNotificationSetting(AccountSetting.createDefaultSetting());
                });
    }

    private void openNotificationSetting(AccountSetting accountSetting) {
        // Added on top of the current screen and placed on the back stack.
        getNavigator().openFragment(AskNotificationFragment.newInstance(accountSetting), R.id.content, true, LayoutType.ADD, true);
    }

    /**
     * One dialog is reused while it exists. Later broadcasts only re-show it, and confirming acts
     * on the notification captured when it was built, then clears the field so the next broadcast
     * builds a new one.
     */
    private ConfirmDialog mInboxDialog;
    private BroadcastReceiver mInboxReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Aborting stops receivers of lower priority from also getting this ordered
                    // broadcast, so while the activity is in front the message is handled only
                    // here.
                    abortBroadcast();
                    final Notification notification = NotificationHelper.getNotificationData(intent.getExtras());
                    if (notification == null) {
                        return;
                    }
                    if (mInboxDialog == null) {
                        mInboxDialog = new ConfirmDialog(MainActivity.this);
                        mInboxDialog.setTitle(R.string.message_title);
                        mInboxDialog.setMessage(R.string.message_content);
                        mInboxDialog.setPositiveLabel(R.string.ok);
                        mInboxDialog.setOnConfirmClickListener(() -> {
                            handleNotification(notification);
                            mInboxDialog = null;
                        });
                    }
                    if (!mInboxDialog.isShowing()) {
                        mInboxDialog.show();
                    }
                }
            };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results through to the superclass and its fragments; this activity handles none
        // itself.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (mInboxDialog != null) {
            mInboxDialog.dismiss();
            mInboxDialog = null;
        }
        super.onDestroy();
        // Ending the connection releases the billing service binding started in
        // setupBillingClient.
        if (mBillingClient != null) {
            mBillingClient.endConnection();
        }
    }


    public void showSubscriptionDialog() {
        // Logged-out users go to login with code 13, the same code the SwitchFragmentEvent handler
        // maps to the subscription screen, and nothing else runs.
        if (!AccessTokenManager.getInstance().hasToken()) {
            Bundle bundle = new Bundle();
            bundle.putInt(LoginActivity.NEXT_SCREEN_CODE_KEY, 13);
            getNavigator().openActivity(LoginActivity.class, bundle, false);
            return;
        }
        // For that profile no subscription screen opens at all.
        if (ProfileManager.getInstance().isReunion()) {
            return;
        }
        Fragment fragment = getNavigator().getCurrentFragment(R.id.content);
        // Prevents stacking a second subscription screen when one is already on top.
        if (fragment != null && (fragment instanceof SubscriptionFragment || fragment instanceof SubscriptionIntroFragment)) {
            return;
        }

        // The intro is shown until the preference says it has been seen; after that the
        // subscription screen opens directly, added on top, and the pane closes.
        getNavigator().openFragment(SettingPreferenceManager.getInstance().hasShownSubscriptionIntro()
                ? SubscriptionFragment.newInstance() : SubscriptionIntroFragment.newInstance(), R.id.content, true, LayoutType.ADD, false);
        mSlidingPaneLayout.closePane();
    }

    public BillingModule getBillingModule() {
        // Hands the shared subscription status and the current billing client to the module used
        // by injection.
        return new BillingModule(mSubscribed, mBillingClient);
    }

    private void hideOption() {
        // Logged out: the menu is rebuilt from the resource and the logout and settings entries
        // are removed. Logged in: only the login entry is removed from the existing menu.
        if (!AccessTokenManager.getInstance().hasToken()) {
            mNavigationView.getMenu().clear();
            mNavigationView.inflateMenu(R.menu.navigation_menu);
            mNavigationView.getMenu().removeItem(R.id.menu_logout);
            mNavigationView.getMenu().removeItem(R.id.menu_setting);
        } else {
            mNavigationView.getMenu().removeItem(R.id.menu_login);
        }
    }

    /**
     * Makes the automatic prompt fire at most once per start; onStop resets it.
     */
    private boolean isCheckShowSubscription;

    private void checkAndShowSubscriptionBaseOnAppActive() {
        if (isCheckShowSubscription) {
            return;
        }

        // Billing must be initialized, the user not subscribed and the subscription counter
        // exactly 2. onStart increments the counter before this runs, so a counter of 2 seen here
        // prompts once, and 3 or more never prompts from this path.
        if (!isBillingInitialized || AppUtils.getAppSubscriptionCount(this) != 2 ||
                mBillingViewModel.isSubscribed()) {
            return;
        }
        isCheckShowSubscription = true;
        showSubscriptionDialog();
    }

    private BillingClientStateListener mBillingClientStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // Only an OK setup triggers the first purchase query and marks billing as initialized;
            // other setup results leave the flag false.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.d(BILLING_TAG, "onBillingSetupFinished");
                queryPurchases();
                isBillingInitialized = true;
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            Log.d(BILLING_TAG, "onBillingServiceDisconnected");
            // Try to restart the connection right away.
            isBillingInitialized = false;
            try {
                if (mBillingClient != null) {
                    mBillingClient.startConnection(mBillingClientStateListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    private void setupBillingClient() {
        // The activity is the purchases listener, so results of purchase flows arrive in
        // onPurchasesUpdated; pending purchases are enabled on the client.
        mBillingClient = BillingClient.newBuilder(MainActivity.this)
                .setListener(MainActivity.this)
                .enablePendingPurchases()
                .build();
        mBillingClient.startConnection(mBillingClientStateListener);
    }

    private void queryPurchases() {
        Log.d(BILLING_TAG, "queryPurchases");
        // Only subscription purchases are queried; the answer arrives asynchronously on the
        // listener.
        mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                            // Sorted by purchase time ascending, so the newest purchase is handled
                            // last and its outcome is the final state of mSubscribed. For
                            // purchases at times 100 and 200, the second decides.
                            Collections.sort(list, (o1, o2) -> Long.valueOf(o1.getPurchaseTime()).compareTo(o2.getPurchaseTime()));
                            for (Purchase purchase : list) {
                                handlePurchase(purchase);
                            }
                        }
                        // While a purchase flow is open the server check is skipped. Otherwise the
                        // profile is refetched, retried up to three more times on error, and
                        // stored; a server-side subscription marks the user subscribed but never
                        // removes a subscription.
                        if(!isPurchasing && AccessTokenManager.getInstance().hasToken()) {
                            mAccountViewModel.getCurrentProfile()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .takeUntil(preDestroy())
                                    .retry(3)
                                    .subscribe(response -> {
                                        if (!response.hasError()) {
                                            ProfileManager.getInstance().setCurrentAccount(response.getData());
                                            if (response.getData().isSubscription()) {
                                                markedAsSubscribed(null);
                                            }
                                        }
                                    }, error -> {
                                        error.printStackTrace();
                                    });
                        }
                    }
                });
    }

    public void subscribe(String skuId){
        Log.d(BILLING_TAG, "subscribe - productId" + skuId);
        // Devices that do not support subscriptions return silently, as do a failed details query
        // and an empty result list.
        if (mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }

        // Queries details for exactly one product, and the first returned entry launches the
        // purchase flow.
        ImmutableList<QueryProductDetailsParams.Product> products = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().
                setProductId(skuId).setProductType(BillingClient.ProductType.SUBS).build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (!CollectionUtils.isEmpty(list))
                        launchBillingFlow(list.get(0));
                }
            }
        });

    }

    private void launchBillingFlow(ProductDetails productDetails) {
        Log.d(BILLING_TAG, "launchBillingFlow: " + productDetails.getDescription());
        // Uses the first subscription offer of the product; its token is required to start a
        // subscription purchase.
        String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build());
        // Launch the billing flow
        BillingFlowParams billingFlowParams =BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
        BillingResult billingResult = mBillingClient.launchBillingFlow(this, billingFlowParams);
        // isPurchasing is set only when the flow actually launched, so onResumeFragments marks the
        // promo code only after a real purchase screen.
        if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK) {
            isPurchasing = true;
            Log.d(BILLING_TAG, "start launchBillingFlow: " + productDetails.getDescription());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        Log.d(BILLING_TAG, "onPurchasesUpdated");
        // Cancelled or failed flows, and results without purchases, are ignored; successful ones
        // are sorted and handled like queried purchases.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null){
            Collections.sort(purchases, (o1, o2) -> Long.valueOf(o1.getPurchaseTime()).compareTo(o2.getPurchaseTime()));
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    private void handlePurchase(Purchase purchase) {
        Log.d(BILLING_TAG, "handlePurchase: " + purchase.getOriginalJson());
        Account account = ProfileManager.getInstance().getAccount();
        boolean subscriptionStatusFromServer = account == null ? false : account.isSubscription();
        // Only PURCHASED items are handled; pending ones change nothing. A new purchase is
        // acknowledged and tracked at once, and the user is marked subscribed when the
        // acknowledgement succeeds. An acknowledged purchase counts if the server says so or it
        // auto-renews; otherwise the subscription is removed.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Grant entitlement to the user.
            if (!purchase.isAcknowledged()) {
                // Acknowledge the purchase if it hasn't already been acknowledged.
                acknowledgePurchase(purchase);
                SegmentManager.getInstance().track("Subscription Paid");
            } else if(subscriptionStatusFromServer || purchase.isAutoRenewing()) {
                markedAsSubscribed(purchase);
            } else {
                removeSubscription();
            }
        }
    }

    private void markedAsSubscribed(Purchase purchase) {
        // The purchase may be null when the server profile, not a store purchase, reports the
        // subscription.
        mSubscribed.markAsSubscribed(purchase);
        // Listeners learn of the change through SubscriptionEvent rather than by reading
        // mSubscribed directly.
        EventBus.getDefault().post(new SubscriptionEvent());
    }

    private void removeSubscription() {
        // Posts the same event as markedAsSubscribed, so listeners refresh on either change.
        mSubscribed.removeSubscription();
        EventBus.getDefault().post(new SubscriptionEvent());
    }

    private void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        // The result arrives asynchronously; when it is not OK nothing is marked, and the purchase
        // stays unacknowledged and is handled again on the next query.
        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                markedAsSubscribed(purchase);
            }
        });
    }
}
