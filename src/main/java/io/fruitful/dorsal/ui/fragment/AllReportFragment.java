/*
 * Hosts a two-page report screen, a list page and a map page, switched by a radio group, with a
 * time-range spinner that filters both pages. Query parameters start from the CountryStateZone
 * argument and are kept in one mutable GetReportListParams. They are pushed through a
 * BehaviorSubject exposed as the IParent source stream, so a subscriber gets the latest filter
 * when it subscribes and every change after that. Spinner touches are published on a separate
 * filter-click stream. startingPoint must inject the billing view model before onCreateView binds
 * it into the layout, and advertising, analytics and EventBus registration follow the fragment
 * lifecycle.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.segment.analytics.kotlin.core.compat.Builders;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.analytic.Analytic;
import io.fruitful.dorsal.data.api.params.GetReportListParams;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.eventbus.SelectZoneEvent;
import io.fruitful.dorsal.databinding.FragmentAllReportBinding;
import io.fruitful.dorsal.di.components.DaggerBillingComponent;
import io.fruitful.dorsal.domain.ReportManager;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.adapter.MainPagerAdapter;
import io.fruitful.dorsal.ui.adapter.TimeRangeAdapter;
import io.fruitful.dorsal.ui.fragment.base.IParent;
import io.fruitful.dorsal.ui.view.NonSwipeableViewPager;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;

import javax.inject.Inject;

import kotlinx.serialization.json.JsonObject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class AllReportFragment extends BaseFragment implements IParent<GetReportListParams> {

    /**
     * Page positions in the view pager; they also index the fragment class array handed to the
     * adapter.
     */
    public static final int REPORT_LIST_FRAGMENT_INDEX = 0;
    public static final int REPORT_MAP_FRAGMENT_INDEX = 1;
    private static final String BUNDLE_LOCATION = "AllReportFragment_bundle_countryStateZone";
    private static final String SELECTED_TAB_ARGS = "selectedTab";
    private int mDefaultSelectedTab;
    /**
     * Each lifecycle override below forwards its callback to this dispatcher.
     */
    AdvertisingFragmentDispatcher advertisingFragmentDispatcher = new AdvertisingFragmentDispatcher("Report List");
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_pager)
    NonSwipeableViewPager mViewPager;
    @BindView(R.id.spinner_time_range)
    Spinner mSpinnerTimeRange;
    @BindView(R.id.radio_group_tab)
    RadioGroup mTab;
    /**
     * Built once by initSearchParams, then mutated in place by the stream subscriber and the
     * spinner listener rather than replaced.
     */
    private GetReportListParams mParams;
    /**
     * Replays the latest params to each new subscriber of getSourceStream; it has no value until
     * the spinner first selects an item, because only the spinner listener pushes into it.
     */
    private BehaviorSubject<GetReportListParams> mGetReportParamsStream = BehaviorSubject.create();
    /**
     * Emits null on every touch of the time-range spinner; exposed through getFilterClickStream.
     */
    private BehaviorSubject<Object> mFilterClickStream = BehaviorSubject.create();
    private CountryStateZone mCountryStateZone;
    /**
     * Set during init from the profile; picks which label arrays and which ReportManager
     * time-range array the spinner uses.
     */
    private boolean isReunionCountry = false;
    private final int LAST_MONTH_INDEX = 4;
    private final int REUNION_LAST_MONTH_INDEX = 3;

    @Inject
    BillingViewModel billingViewModel;

    /**
     * Packs the zone and the start tab (REPORT_LIST_FRAGMENT_INDEX or REPORT_MAP_FRAGMENT_INDEX)
     * into the arguments that onCreate reads back.
     */
    public static AllReportFragment newInstance(CountryStateZone locationList, int selectedTab) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_LOCATION, locationList);
        args.putInt(SELECTED_TAB_ARGS, selectedTab);
        AllReportFragment fragment = new AllReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public AllReportFragment() {

    }

    @Override
    protected boolean lockSliding() {
        return true;
    }

    @Override
    protected void startingPoint() {
        // The cast expects MainActivity as host, since it supplies the billing module; the built
        // component fills billingViewModel.
        MainActivity mainActivity = (MainActivity) getActivity();
        DaggerBillingComponent.builder()
            .applicationComponent(App.getInstance().getApplicationComponent())
            .billingModule(mainActivity.getBillingModule())
            .activityModule(getActivityModule()).build().inject(this);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (getArguments() != null) {
            mCountryStateZone = getArguments().getParcelable(BUNDLE_LOCATION);
            // A missing tab argument falls back to the list page; with no arguments at all the
            // zone stays null and the tab stays 0.
            mDefaultSelectedTab = getArguments().getInt(SELECTED_TAB_ARGS, REPORT_LIST_FRAGMENT_INDEX);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // billingViewModel must already be injected here, because the binding receives it before
        // the view is returned.
        FragmentAllReportBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_report, container, false);
        binding.setBillingViewModel(billingViewModel);
        View view = binding.getRoot();
        // Views must be bound before init, which uses the toolbar, pager, spinner and radio group.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // mParams must exist before the subscriber and listeners below read or change it.
        initSearchParams();
        // Copies state, zone and location from each emitted params into mParams; when the spinner
        // emits mParams itself, this copies the object onto itself.
        mGetReportParamsStream.subscribe(getReportListParams -> {
            mParams.setState(getReportListParams.getState());
            mParams.setZone(getReportListParams.getZone());
            mParams.setLocation(getReportListParams.getLocation());
        });
        Class[] arrs = new Class[2];
        arrs[REPORT_LIST_FRAGMENT_INDEX] = ReportListFragment.class;
        arrs[REPORT_MAP_FRAGMENT_INDEX] = ReportMapFragment.class;
        // Pages are created from the class array indexed by the page constants, and the zone is
        // passed to the adapter.
        MainPagerAdapter f = new MainPagerAdapter(getChildFragmentManager(), arrs, mCountryStateZone);
        mViewPager.setAdapter(f);
        // Maps the checked radio id to a page: rb_map gives page 1 and any other id gives page 0.
        // Each change also sends a Listing screen event with the current state and a Map/List
        // toggle event.
        RxRadioGroup.checkedChanges(mTab)
            .subscribe(checkedId -> {
                int selectedIndex = (checkedId == R.id.rb_map) ? REPORT_MAP_FRAGMENT_INDEX : REPORT_LIST_FRAGMENT_INDEX;
                mViewPager.setCurrentItem(selectedIndex, true);
                String type = (selectedIndex == REPORT_LIST_FRAGMENT_INDEX) ? "List" : "Map";
                screenTracking(mParams.getState(), type);
                SegmentManager.getInstance().track("Map/List toggle");
            });
        // Checks the radio button for the requested start tab, which fires the listener above and
        // moves the pager; for example, tab 1 checks rb_map and shows the map page.
        RxRadioGroup.checked(mTab)
            .call(mDefaultSelectedTab == REPORT_MAP_FRAGMENT_INDEX ? R.id.rb_map : R.id.rb_list);
        //init time range spinner
        String[] time = (isReunionCountry = ProfileManager.getInstance().isReunion()) ?
            getResources().getStringArray(R.array.report_time_range_reunion) :
            getResources().getStringArray(R.array.report_time_range);
        // The short labels come from the Reunion array or the standard array, using the flag set
        // in the assignment just above.
        String[] timeRangeShort = isReunionCountry ?
            getResources().getStringArray(R.array.report_time_reunion) :
            getResources().getStringArray(R.array.report_time_range_short);
        TimeRangeAdapter timeRangeAdapter = new TimeRangeAdapter(getContext(), R.layout.item_spinner, time, timeRangeShort);
        timeRangeAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        mSpinnerTimeRange.setAdapter(timeRangeAdapter);
        mSpinnerTimeRange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the ReportManager array chosen by the same flag, so that
                // array needs an entry for every spinner row. The value is stored in mParams,
                // which is then pushed to the stream and tracked as a date toggle.
                int timeRange = (isReunionCountry ? ReportManager.TIME_RANGE_ARRAY_REUNION : ReportManager.TIME_RANGE_ARRAY).get(position);
                mParams.setTimeRange(timeRange);
                mGetReportParamsStream.onNext(mParams);
                SegmentManager.getInstance().track("Date toggle", Builders.buildJsonObject(jsonObjectBuilder -> {
                    jsonObjectBuilder.put("date", Integer.valueOf(timeRange));
                }));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinnerTimeRange.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false leaves the touch to the spinner so it still opens; each touch
                // event the spinner receives emits, not only a completed tap.
                mFilterClickStream.onNext(null);
                return false;
            }
        });

        // Starts on the fourth option when there are more than three short labels; otherwise the
        // spinner keeps position 0.
        if (timeRangeShort.length > 3) {
            mSpinnerTimeRange.setSelection(3);
        }

        mToolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        mToolbar.setNavigationOnClickListener(view -> getRootNavigator().goBack(true));
    }

    /**
     * Builds fresh params from the zone argument: state and zone names when present, and the
     * location text only for a location with a non-zero id, else an empty string. With no zone
     * argument, every field keeps its GetReportListParams default.
     */
    private void initSearchParams() {
        mParams = new GetReportListParams();
        if (mCountryStateZone != null) {
            if (mCountryStateZone.getState() != null) {
                mParams.setState(mCountryStateZone.getState().getName());
            }
            mParams.setZone(mCountryStateZone.getZone() != null ? mCountryStateZone.getZone().getName() : null);
            mParams.setLocation((mCountryStateZone.getLocation() != null && mCountryStateZone.getLocation().getId() != 0) ?
                mCountryStateZone.getLocation().getLocation() : "");
        }
    }

    public BehaviorSubject<Object> getFilterClickStream() {
        return mFilterClickStream;
    }

    @Override
    public Observable<GetReportListParams> getSourceStream() {
        return mGetReportParamsStream;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytic.getInstance().logNormalScreen("Report List");
        advertisingFragmentDispatcher.onViewCreated(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        advertisingFragmentDispatcher.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        advertisingFragmentDispatcher.onActivityCreated();
    }

    /**
     * Pause and destroy-view notify the dispatcher before the superclass, the reverse of the order
     * used in the other callbacks.
     */
    @Override
    public void onPause() {
        advertisingFragmentDispatcher.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        advertisingFragmentDispatcher.onDestroyView();
        super.onDestroyView();
    }

    /**
     * Sends a Listing screen event. The state key is left out when location is null, and any
     * exception from building or sending is caught and printed, so tab switching goes on
     * regardless.
     */
    private void screenTracking(String location, String listing_type) {
        try {
            JsonObject props = Builders.buildJsonObject(jsonObjectBuilder -> {
                if (location != null) {
                    jsonObjectBuilder.put("state", location);
                }
                jsonObjectBuilder.put("listing_type", listing_type);
            });
            SegmentManager.getInstance().screen("Listing", props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between start and stop, so SelectZoneEvent posts reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the class a public onEvent method for EventBus registration; the received event is
     * ignored.
     */
    public void onEvent(SelectZoneEvent event) {
    }
}
