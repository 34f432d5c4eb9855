/*
 * Shows a report list for the location passed in its arguments, plus a filter bar, an ad banner
 * and a button for adding a report. startingPoint builds a Dagger report component from that
 * location and injects the view models. onCreateView then needs those fields, so startingPoint
 * must run before it. Filter changes go to the report view model, and new params are pushed into
 * the parent fragment's BehaviorSubject stream; the parent's picks come back through onSelected.
 * EventBus events, received only between onStart and onStop, refresh the list or the subscription
 * button, and an advertising request fills the banner.
 */
package io.fruitful.dorsal.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.segment.analytics.kotlin.core.compat.Builders;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.params.GetReportListParams;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.DorsalAdvertising;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;
import io.fruitful.dorsal.data.eventbus.ReportDeletedEvent;
import io.fruitful.dorsal.data.eventbus.SelectZoneEvent;
import io.fruitful.dorsal.data.eventbus.SubscriptionEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.data.eventbus.UpdateReportEvent;
import io.fruitful.dorsal.databinding.FragmentReportListBinding;
import io.fruitful.dorsal.di.components.DaggerReportComponent;
import io.fruitful.dorsal.di.modules.ReportModule;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.ui.activity.LoginActivity;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.component.recyclerview.itemdecoration.SpacingItemDecoration;
import io.fruitful.dorsal.ui.fragment.base.ChildFragmentDispatcher;
import io.fruitful.dorsal.ui.fragment.base.IChildFragment;
import io.fruitful.dorsal.ui.fragment.base.IParent;
import io.fruitful.dorsal.ui.model.FilterObject;
import io.fruitful.dorsal.ui.view.DorsalAdsView;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.ReportListViewModel;

import javax.inject.Inject;

import kotlinx.serialization.json.JsonObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class ReportListFragment extends SearchFragment implements IChildFragment<GetReportListParams> {

    /**
     * Argument key under which newInstance stores the CountryStateZone that startingPoint reads
     * back, so the fragment is expected to be created through newInstance.
     */
    private static final String BUNDLE_LOCATION = "ReportListFragment_bundle_countryStateZone";

    @BindView(R.id.fab_report)
    FloatingActionButton fabReport;

    @BindView(R.id.sliding_layout)
    View mSlidingLayout;

    @BindView(R.id.filter_search_layout)
    FilterSearchLayout mFilterSearchLayout;

    @BindView(R.id.dorsal_ads_view)
    DorsalAdsView mDorsalAdsView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    ReportListViewModel reportListViewModel;

    @Inject
    BillingViewModel billingViewModel;

    /**
     * Child-side dispatcher: bound in onCreate, then told about activity creation and view
     * destruction alongside the fragment.
     */
    private ChildFragmentDispatcher<GetReportListParams> dispatcher = new ChildFragmentDispatcher<>();
    /**
     * Null until startingPoint reads it from the arguments; onCreateView dereferences it directly.
     */
    private CountryStateZone countryStateZone;
    /**
     * Pending advertising request, kept so onDestroyView can cancel it before the views it writes
     * to go away.
     */
    private Subscription adsSubscription;

    public static ReportListFragment newInstance(CountryStateZone countryStateZone) {
        ReportListFragment fragment = new ReportListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_LOCATION, countryStateZone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatcher.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means the onEvent handlers only run while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatcher.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The dispatcher and the ad request are released before super.onDestroyView(), so no ad
        // response reaches the banner after the view is torn down.
        dispatcher.onDestroyView();
        if (adsSubscription != null) {
            adsSubscription.unsubscribe();
            adsSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onSelectedSurfSpot(SurfSpot surfSpot) {

    }

    @Override
    protected void startingPoint() {
        // The host must be a MainActivity, since its billing module feeds the component; any other
        // host fails with a ClassCastException.
        MainActivity mainActivity = ((MainActivity) getActivity());
        countryStateZone = getArguments().getParcelable(BUNDLE_LOCATION);
        // Injection happens before super.startingPoint(), so reportListViewModel, billingViewModel
        // and searchViewModel are already set when the base class carries on.
        DaggerReportComponent.builder()
                .applicationComponent(App.getInstance().getApplicationComponent())
                .reportModule(new ReportModule(countryStateZone))
                .activityModule(getActivityModule())
                .searchModule(new SearchModule(getMode(), false))
                .billingModule(mainActivity.getBillingModule())
                .build()
                .inject(this);
        super.startingPoint();

    }

    @Override
    protected void onSelectedLocation(CountryStateZone countryStateZone) {
        // Null parts leave the filter bar unchanged, but the FilterObject below receives all three
        // values as they are, nulls included.
        applyCountryStateZone(countryStateZone.getState(), countryStateZone.getZone(), countryStateZone.getLocation());
        FilterObject filterObject = new FilterObject();
        filterObject.setState(countryStateZone.getState());
        filterObject.setZone(countryStateZone.getZone());
        filterObject.setSurfSpot(countryStateZone.getLocation());
        reportListViewModel.onFilterChange(filterObject);
    }

    @Override
    protected int getMode() {
        // Same value that startingPoint passes to the SearchModule.
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentReportListBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_report_list,
                container,
                false);

        // Items are laid out vertically, with small and extra-small padding between them.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.padding_small),
                getResources().getDimensionPixelSize(R.dimen.padding_xsmall)));

        // Views must be bound here, before applyCountryStateZone and setupDorsalAdsView touch
        // mFilterSearchLayout, mDorsalAdsView and mRecyclerView.
        ButterKnife.bind(this, binding.getRoot());
        binding.setVm(reportListViewModel);
        binding.setSearchViewModel(searchViewModel);
        applyCountryStateZone(countryStateZone.getState(), countryStateZone.getZone(), countryStateZone.getLocation());
        // The layout is bound to the view model before connect() is called.
        reportListViewModel.connect();

        updateSubscriptionButtonVisibility();

        // The button starts one normal FAB diameter plus medium padding below its resting place,
        // then slides up into place over 500 ms.
        int tranY = getResources().getDimensionPixelSize(com.google.android.material.R.dimen.design_fab_size_normal) + getResources().getDimensionPixelSize(R.dimen.padding_medium);
        fabReport.setTranslationY(tranY);
        fabReport.animate().translationY(0).setDuration(500);

        mFilterSearchLayout.setAddAll(true);
        mFilterSearchLayout.showFilter(true);

        setupDorsalAdsView();

        return binding.getRoot();
    }

    @OnClick(R.id.fab_report)
    public void onFloatingActionButtonClicked() {
        // Both branches carry the same code 3: a logged-in user gets a SwitchFragmentEvent, and
        // anyone else is sent to LoginActivity with 3 as the next-screen code.
        if (AccessTokenManager.getInstance().hasToken()) {
            EventBus.getDefault().post(new SwitchFragmentEvent(3));
        } else {
            Bundle args = new Bundle();
            args.putInt(LoginActivity.NEXT_SCREEN_CODE_KEY, 3);
            getRootNavigator().openActivity(LoginActivity.class, args, false);
        }
    }

    @Override
    public void onSelected(GetReportListParams input) {
        GetReportListParams oldParams = reportListViewModel.getReportParam();
        // Params are rebuilt only when none exist yet, the time range differs, the incoming state
        // is null, or the state differs ignoring case. Example: old state "CA" and new "ca" with
        // the same time range leave the params untouched, while a null incoming state always
        // rebuilds them.
        if (oldParams == null || input.getTimeRange() != oldParams.getTimeRange() || input.getState() == null || !input.getState().equalsIgnoreCase(oldParams.getState())) {
            Country profileCountry = ProfileManager.getInstance().getCountry();
            // The official-only flag comes from the current settings, not from the input; zone and
            // location are copied, and the country is set only when the profile has one.
            GetReportListParams params = new GetReportListParams(input.getTimeRange(),
                    SettingPreferenceManager.getInstance().isShowOfficialReportOnly(),
                    input.getState());
            params.setZone(input.getZone());
            params.setLocation(input.getLocation());
            if (profileCountry != null) params.setCountry(profileCountry.getName());
            reportListViewModel.setReportParam(params);
        }
    }

    @Override
    protected void onFilterChange(FilterObject filterObject, int type) {
        // Requires a parent that implements IParent and whose source stream is a BehaviorSubject,
        // because of the casts below.
        super.onFilterChange(filterObject, type);

        // The view model gets the filter first, so the params read afterwards are whatever it
        // holds at that point.
        reportListViewModel.onFilterChange(filterObject);

        if (type == 0) {
            GetReportListParams reportListParams = reportListViewModel.getReportParam();

            // Type 0 starts a fresh params object that keeps only the time range and state, so
            // zone, location and paging from the current params are not carried over.
            GetReportListParams params = new GetReportListParams(reportListParams.getTimeRange(),
                    SettingPreferenceManager.getInstance().isShowOfficialReportOnly(),
                    reportListParams.getState());

            ((BehaviorSubject<GetReportListParams>) getParent().getSourceStream()).onNext(params);
        } else {
            // Other types reuse and mutate the view model's own params object, resetting it to
            // page 0 with 20 items before publishing that same instance again.
            GetReportListParams params = reportListViewModel.getReportParam();
            params.setPageIndex(0);
            params.setPageSize(20);
            ((BehaviorSubject<GetReportListParams>) getParent().getSourceStream()).onNext(params);
        }

        // Only type 1 also posts a SelectZoneEvent.
        if (1 == type) {
            EventBus.getDefault().post(new SelectZoneEvent());
        }

        logEvent(filterObject, type);
    }

    @Override
    protected void onFilterSearchFocus(FilterSearchLayout filterSearchLayout, boolean focus) {
        super.onFilterSearchFocus(filterSearchLayout, focus);
        // Runs whether focus is gained or lost; the focus flag only reaches the base class.
        searchViewModel.searchByKeyword("");

        SegmentManager.getInstance().screen("Search");
    }

    @Override
    protected boolean lockSliding() {
        return true;
    }

    @Override
    public IParent<GetReportListParams> getParent() {
        // Yields null when there is no parent fragment or the parent does not implement IParent;
        // the cast is unchecked.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof IParent) return (IParent<GetReportListParams>) parentFragment;

        return null;
    }

    private void logEvent(FilterObject filterObject, int type) {
        String event;
        JsonObject properties;
        // Type 1 logs region and zone, type 2 adds location, and any other value, 0 included, logs
        // only the region as "Region toggle".
        switch (type) {
            case 1:
                event = "Zone toggle";
                properties = Builders.buildJsonObject(it -> {
                    it.put("region", filterObject.getStateName());
                    it.put("zone", filterObject.getZoneName());
                });
                break;
            case 2:
                event = "Location toggle";
                properties = Builders.buildJsonObject(it -> {
                    it.put("region", filterObject.getStateName());
                    it.put("zone", filterObject.getZoneName());
                    it.put("location", filterObject.getSurfSpotName());
                });
                break;
            default:
                event = "Region toggle";
                properties = Builders.buildJsonObject(it -> it.put("region", filterObject.getStateName()));
                break;
        }

        SegmentManager.getInstance().track(event, properties);
    }

    private void applyCountryStateZone(State state, Zone zone, SurfSpot surfSpot) {
        // Each part is applied on its own, so a null one keeps whatever the filter bar already
        // shows for it.
        if (state != null) {
            mFilterSearchLayout.setFilterState(state);
        }
        if (zone != null) {
            mFilterSearchLayout.setFilterZone(zone);
        }
        if (surfSpot != null) {
            mFilterSearchLayout.setFilterLocation(surfSpot);
        }
    }

    /**
     * EventBus finds these handlers by the method name onEvent and delivers on the posting thread;
     * an update and a delete both lead to a full refresh.
     */
    public void onEvent(UpdateReportEvent event) {
        reportListViewModel.refresh();
    }

    public void onEvent(ReportDeletedEvent event) {
        reportListViewModel.refresh();
    }

    public void onEvent(SubscriptionEvent event) {
        updateSubscriptionButtonVisibility();
    }

    private void updateSubscriptionButtonVisibility() {
        // Passes the inverse of the subscription state, so the button is shown exactly when the
        // user is not subscribed.
        reportListViewModel.updateSubscriptionButtonVisibility(!billingViewModel.isSubscribed());
    }

    private void setupDorsalAdsView() {
        if (mDorsalAdsView == null) {
            return;
        }

        // Opens the clicked ad's URL in a Custom Tab; any exception, such as a malformed URL or no
        // handler, is printed and swallowed.
        mDorsalAdsView.setOnAdsClickListener(faUrl -> {
            try {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(getContext(), Uri.parse(faUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (mDorsalAdsView != null) {
                        // Clamped to the range from minus the banner height up to 0, so the banner
                        // slides out as the list scrolls down and back as it scrolls up. Example:
                        // height 120, current -100, dy 50 gives -150, clamped to -120; then dy -30
                        // gives -90.
                        float newTranslationY = mDorsalAdsView.getTranslationY() - dy;
                        float clampedTranslationY = Math.max(-mDorsalAdsView.getHeight(), Math.min(0, newTranslationY));
                        mDorsalAdsView.setTranslationY(clampedTranslationY);
                    }
                }
            });
        }

        // 광고 데이터 가져오기
        fetchAdvertising();
    }

    private void fetchAdvertising() {
        Api api = App.getInstance().getApplicationComponent().api();
        // Without an Api no request is made and the banner stays unconfigured.
        if (api == null) {
            return;
        }

        String apiToken = "Bearer " + getString(R.string.strapi_api_token);

        // The request is sent with arguments 0 and 25 and the two image fields. It runs on the IO
        // scheduler and delivers on the main thread, so configure touches the view on the UI
        // thread.
        adsSubscription = api.getAdvertising(apiToken, 0, 25, "backgroundImage,contentImage")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getData() != null) {
                        // Show the first advertisement of type "App"
                        for (DorsalAdvertising ad : response.getData()) {
                            // The type match is exact and case-sensitive; if no ad matches, the
                            // banner is left as it was.
                            if ("App".equals(ad.getType())) {
                                mDorsalAdsView.configure(ad);
                                break;
                            }
                        }
                    }
                }, error -> {
                    // Failures are only printed; the banner gets no fallback.
                    error.printStackTrace();
                });
    }

}
