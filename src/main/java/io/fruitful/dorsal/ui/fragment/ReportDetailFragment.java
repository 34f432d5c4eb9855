package io.fruitful.dorsal.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.rxbinding.view.RxView;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.analytic.Analytic;
import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.common.utils.DateTimeUtils;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Coordinate;
import io.fruitful.dorsal.data.entity.DorsalAdvertising;
import io.fruitful.dorsal.data.entity.Notification;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.SharkMediaUpload;
import io.fruitful.dorsal.data.eventbus.ShowInterstitialAdsEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.databinding.FragmentReportDetailBinding;
import io.fruitful.dorsal.di.components.DaggerReportComponent;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.ReportModule;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.notification.NotificationHelper;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.component.recyclerview.itemdecoration.SpacingItemDecoration;
import io.fruitful.dorsal.ui.fragment.base.MapFragment;
import io.fruitful.dorsal.ui.view.DorsalAdsView;
import io.fruitful.dorsal.ui.view.ShareApp1Dialog;
import io.fruitful.dorsal.ui.view.ShareApp2Dialog;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.ReportDetailViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows one shark report on the map, with a toolbar menu chosen by who owns the report, share
 * options and an ad banner. It is built either from a full Report or from a bare report id.
 */
public class ReportDetailFragment extends MapFragment {
    private static final int ZOOM_LEVEL = 14;
    /**
     * Despite its name, this key holds the Report parcel, not a location.
     */
    private static final String BUNDLE_LOCATION = "ReportDetailFragment_bundle_report";
    private static final String BUNDLE_MEDIA = "ReportDetailFragment_bundle_media";
    private static final String REPORT_ID_ARGS = "reportId";

    @Inject
    ReportDetailViewModel viewModel;
    @Inject
    BillingViewModel billingViewModel;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dorsal_ads_view)
    DorsalAdsView mDorsalAdsView;

    private Report mReport;
    private String copyContent;
    private int mReportId;

    AdvertisingFragmentDispatcher advertisingFragmentDispatcher = new AdvertisingFragmentDispatcher("Report Details");

    private ShareApp1Dialog.OnButtonClickShareApp1Dialog onButtonClickShareApp1Dialog = new ShareApp1Dialog.OnButtonClickShareApp1Dialog() {
        @Override
        public void onButtonCopyClick() {
            DialogUtils.showShareApp2Dialog(getContext(), onButtonClickShareApp2Dialog);
        }
    };

    /**
     * Second step of the copy-and-share flow. The link is the view model's share link followed by
     * the report id, so mReport must already be set when the dialog button is pressed.
     */
    private ShareApp2Dialog.OnButtonClickShareApp2Dialog onButtonClickShareApp2Dialog = () -> {
        String link = viewModel.getShareLink() +  mReport.getId();

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(link))
                .build();
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    };

    /**
     * The media list is stored only when it has items, so startingPoint reads null for both a null
     * list and an empty one. The id key is not written here, so mReportId reads back as 0.
     */
    public static ReportDetailFragment newInstance(Report report, ArrayList<SharkMediaUpload> shmImages) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_LOCATION, report);
        if (!CollectionUtils.isEmpty(shmImages)) {
            args.putParcelableArrayList(BUNDLE_MEDIA, shmImages);
        }
        ReportDetailFragment fragment = new ReportDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the id is stored here, so startingPoint reads a null Report and hands just the id to
     * ReportModule.
     */
    public static ReportDetailFragment newInstance(int reportId) {
        Bundle args = new Bundle();
        args.putInt(REPORT_ID_ARGS, reportId);
        ReportDetailFragment fragment = new ReportDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean lockSliding() {
        return true;
    }

    @Override
    protected boolean supportLocationService() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentReportDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_detail, container, false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.padding_small),
                getResources().getDimensionPixelSize(R.dimen.padding_xsmall)));

        // Views must be bound before init(), which uses the toolbar.
        ButterKnife.bind(this, binding.getRoot());
        init();

        // Every emitted report rebinds the view model, refreshes it and redraws the toolbar and
        // map. The subscription ends when the fragment starts being destroyed.
        viewModel.getReportStream()
                .takeUntil(preDestroy())
                .subscribe(report -> {
                    binding.setVm(viewModel);
                    viewModel.refresh();
                    bindData(report);
                });
        binding.setBillingViewModel(billingViewModel);
        // The inbox click reads mReport, so it needs a report from the arguments or from the
        // stream.
        RxView.clicks(binding.counterPanel)
                .subscribe(o -> openInboxFragment());

        SegmentManager.getInstance().screen("Report Details");

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mReportId is 0 when the fragment was built from a full Report.
        Analytic.getInstance().logReportScreen(mReport != null ? mReport.getId() : mReportId);

        advertisingFragmentDispatcher.onViewCreated(view);
        // This runs after the report stream subscription from onCreateView is in place.
        viewModel.getData();
        setupDorsalAdsView();
    }

    private void setupDorsalAdsView() {
        if (mDorsalAdsView == null) {
            return;
        }

        mDorsalAdsView.setOnAdsClickListener(link -> {
            // Any failure to open the ad link is printed and ignored, so a bad link never crashes
            // the screen.
            try {
                final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                final CustomTabsIntent customTabIntent = builder.build();
                customTabIntent.launchUrl(getContext(), Uri.parse(link));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });


        fetchAdvertising();
    }

    private void fetchAdvertising() {
        Api api = App.getInstance().getApplicationComponent().api();
        if (api == null) {
            return;
        }

        // The API expects a bearer header built from the string resource.
        String token = "Bearer " + getString(R.string.strapi_api_token);
        // Requests items 0 to 25 with both image fields filled. The network call runs on the io
        // scheduler, and results come back on the main thread because they update the view.
        api.getAdvertising(token, 0, 25, "backgroundImage,contentImage")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy())
                .subscribe(response -> {
                    if (response == null || response.getData() == null) {
                        return;
                    }

                    // Only the first entry of type "App" is shown. If there is none, the ad view
                    // is left as it was.
                    for (DorsalAdvertising advertising : response.getData()) {
                        if ("App".equals(advertising.getType())) {
                            mDorsalAdsView.configure(advertising);
                            break;
                        }
                    }
                }, error -> {
                    error.printStackTrace();
                });
    }

    private void init() {
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        toolbar.setNavigationOnClickListener(v -> {
            // The back press navigates away first, then asks for an interstitial ad.
            getRootNavigator().goBack(true);
            EventBus.getDefault().post(new ShowInterstitialAdsEvent());
        });
    }

    private void bindData(Report report) {
        mReport = report;
        setUpToolbar();
        // The map is cleared on each report, so repeated emissions do not stack markers.
        if (getMap() != null) {
            getMap().clear();
        }
        showReportOnMap();
    }

    /**
     * This runs on every emitted report, so the old menu is cleared before a new one is inflated.
     * Signed-out users and non-owners get the guest menu. Owners get a different menu depending on
     * whether the report is approved.
     */
    private void setUpToolbar() {
        toolbar.getMenu().clear();

        Account account = ProfileManager.getInstance().getAccount();
        if (account == null || mReport.getAccount().getId() != account.getId()) {
            toolbar.inflateMenu(R.menu.menu_detail_guest);
        } else {
            if (mReport.isApproved()) {
                toolbar.inflateMenu(R.menu.menu_detail_approved);
            } else {
                toolbar.inflateMenu(R.menu.menu_detail_owner);
            }
        }
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_share:
                    // Positions must match the item order in social_networks: 0 builds copy text,
                    // 1 a tweet and 2 a system share.
                    DialogUtils.showListDialog(getContext(), R.string.share, R.array.social_networks, (dialog, view, position, text) -> {
                                Context context = getContext();
                                String time = DateTimeUtils.getAlertTime(mReport.getFormattedReportTime(), mReport.getReportTime());
                                switch (position) {
                                    case 0:
                                        // Empty fields become "", which leaves back-to-back ", "
                                        // separators. The comment is also passed through emptyText,
                                        // so a null comment formats as "".
                                        copyContent = String.format("Shark Alert: %s. %s, %s, %s, %s, %s",
                                                mReport.getFullLocation(), time, TextUtils.isEmpty(mReport.getSharkLength()) ? "" : mReport.getSharkLength(context),
                                                emptyText(mReport.getTypeOfShark()), emptyText(mReport.getTypeOfEncounter()), emptyText(mReport.getComment()));
                                        DialogUtils.showShareApp1Dialog(context,
                                                copyContent,
                                                context.getString(R.string.share_app1_title_report),
                                                onButtonClickShareApp1Dialog);
                                        break;
                                    case 1:
                                        // The tweet uses the short location and leaves out
                                        // encounter type and comment.
                                        String tweetMsg = String.format("#SharkAlert: %s. %s, %s, %s",
                                                mReport.getLocation(),
                                                time,
                                                TextUtils.isEmpty(mReport.getSharkLength()) ? "" : mReport.getSharkLength(context),
                                                emptyText(mReport.getTypeOfShark()));
                                        loginToShareTwitter(tweetMsg);
                                        break;
                                    case 2:
                                        shareToOtherApp(mReport);
                                        break;
                                    default:
                                        break;
                                }
                            }
                    );
                    break;
                case R.id.action_delete:
                    DialogUtils.showNoticeDialog(getContext(), true, R.string.confirmation, R.string.delete_confirm,
                            () -> viewModel.deleteReport(mReport.getId()));
                    break;
                case R.id.action_edit:
                    EventBus.getDefault().post(new SwitchFragmentEvent(10, new Object[]{mReport}));
                    break;
            }
            // Returning false reports the item as not consumed by this listener.
            return false;
        });
    }

    private void shareToOtherApp(Report mReport) {
        String link = viewModel.getShareLink() + mReport.getId();
        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_TEXT, link);
        myIntent.setType("text/html");
        // A chooser with no title lets the user pick a target app each time.
        startActivity(Intent.createChooser(myIntent, null));
    }

    /**
     * Maps both null and "" to "", so formatted text never shows "null" for these fields.
     */
    String emptyText(String input) {
        return TextUtils.isEmpty(input) ? "" : input;
    }

    private void openInboxFragment() {
        if (mReport == null) {
            return;
        }
        // The unread counter is reset locally before the inbox opens.
        mReport.setUnreadMessageCount(0);
        EventBus.getDefault().post(new SwitchFragmentEvent(4, new Object[]{mReport}));
    }

    public void loginToShareTwitter(String message) {
        TweetComposer.Builder builder = new TweetComposer.Builder(getContext())
                .text(message);
        builder.show();

    }

    /**
     * Reads whichever arguments the factory wrote; keys that are absent give null or 0. The host
     * must be MainActivity, because its billing module is required here.
     */
    @Override
    protected void startingPoint() {
        Bundle args = getArguments();
        mReport = args.getParcelable(BUNDLE_LOCATION);
        mReportId = args.getInt(REPORT_ID_ARGS);
        ArrayList<SharkMediaUpload> shmImages = args.getParcelableArrayList(BUNDLE_MEDIA);

        MainActivity activity = (MainActivity) getActivity();
        DaggerReportComponent.builder()
                .applicationComponent(App.getInstance()
                        .getApplicationComponent())
                .reportModule(new ReportModule(mReport, mReportId, shmImages))
                .activityModule(new ActivityModule((BaseActivity) getActivity()))
                .billingModule(activity.getBillingModule())
                .build()
                .inject(this);
    }


    private void showReportOnMap() {
        showReportMarker();

        if (getMap() != null) {
            // The marker is added at once, but the camera waits until the map has loaded.
            getMap().setOnMapLoadedCallback(this::zoomToReportLocation);
        }
    }

    private void showReportMarker() {
        Coordinate coordinate = new Coordinate(mReport.getCoordinate());
        // The marker is tagged with the report id as a string.
        addMarkerToMap(coordinate.lat, coordinate.lng, R.drawable.ic_report_marker, null, String.valueOf(mReport.getId()));
    }

    private void zoomToReportLocation() {
        Coordinate coordinate = new Coordinate(mReport.getCoordinate());
        if (getMap() != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(coordinate.lat, coordinate.lng), ZOOM_LEVEL);
            getMap().animateCamera(cameraUpdate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        advertisingFragmentDispatcher.onResume();

        // Registered on resume and unregistered on pause, so updates arrive only while the screen
        // is visible. The two calls must stay paired, because unregistering a receiver that is not
        // registered throws. Priority 5 only matters for ordered broadcasts.
        IntentFilter intentFilter = new IntentFilter("io.fruitful.dorsal.messageaction");
        intentFilter.setPriority(5);
        // On newer platforms the receiver is registered as not exported, so only this app's
        // broadcasts reach it.
        if (Build.VERSION.SDK_INT >= 31) {
            getContext().registerReceiver(mInboxReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(mInboxReceiver, intentFilter);
        }
    }

    @Override
    public void onPause() {
        advertisingFragmentDispatcher.onPause();
        super.onPause();

        getContext().unregisterReceiver(mInboxReceiver);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        advertisingFragmentDispatcher.onActivityCreated();
    }

    @Override
    public void onDestroyView() {
        advertisingFragmentDispatcher.onDestroyView();
        super.onDestroyView();
    }

    private BroadcastReceiver mInboxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Notification notification = NotificationHelper.getNotificationData(intent.getExtras());
            // Ignores broadcasts without notification data, without a report id, or for a
            // different report. Broadcasts that arrive before mReport is set are ignored.
            if (mReport == null || notification == null || notification.getReportId() == null || notification.getReportId() != mReport.getId()) {
                return;
            }

            // The unread count is refreshed for this single report only.
            ArrayList<Integer> reportIds = new ArrayList<>();
            reportIds.add(notification.getReportId());
            viewModel.getUnreadMessages(reportIds);
        }
    };

}
