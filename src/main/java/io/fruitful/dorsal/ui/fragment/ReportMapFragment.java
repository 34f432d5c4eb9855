/*
 * Shows the reports for a filter as clustered markers on a Google map, along with the user's
 * favourite locations. onSelected builds fresh request params. getReportList then fetches pages of
 * up to 1000 reports into the shared reportArrayList set and redraws the whole map through
 * showAllReports after each page, until a short page arrives. Tapping a cluster fills the
 * RecyclerView below the map with that cluster's reports. Tapping a single marker or a list row
 * posts an event that opens that report. Map clicks, camera moves and the parent's filter clicks
 * hide the list again, and a deleted-report event removes that report and redraws.
 */
package io.fruitful.dorsal.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.Config;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.data.api.params.GetReportListParams;
import io.fruitful.dorsal.data.entity.Address;
import io.fruitful.dorsal.data.entity.Coordinate;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.eventbus.ReportDeletedEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.databinding.FragmentReportMapBinding;
import io.fruitful.dorsal.di.components.DaggerReportComponent;
import io.fruitful.dorsal.di.modules.ReportModule;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.domain.ReportManager;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.component.EmptyView;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.adapter.ReportMapAdapter;
import io.fruitful.dorsal.ui.component.recyclerview.itemdecoration.SpacingItemDecoration;
import io.fruitful.dorsal.ui.fragment.base.ChildBaseMapFragment;
import io.fruitful.dorsal.ui.fragment.base.IParent;
import io.fruitful.dorsal.ui.view.MarkerClusterRenderer;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.MyClusterViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is its own cluster and cluster-item click listener; setUpCluster registers it with
 * the ClusterManager once the map is ready.
 */
public class ReportMapFragment extends ChildBaseMapFragment<GetReportListParams> implements ClusterManager.OnClusterItemClickListener<MyClusterViewModel>, ClusterManager.OnClusterClickListener<MyClusterViewModel> {

    /**
     * Page size sent with every request; a response with fewer items than this ends paging, as
     * checked in noMoreData.
     */
    private static final int PAGE_SIZE = 1000;
    private static final int REPORT_ITEM_HEIGHT = 70;
    private static final int MAXIMUM_REPORT_LIST_HEIGHT = 250;
    @BindView(R.id.layout_report_details) View mLayoutReportDetails;
    @BindView(R.id.empty_view) EmptyView mEmptyView;
    @BindView(R.id.btn_subscription) ImageButton mButtonSubscription;
    @Inject ReportManager mReportManager;
    @Inject SettingManager mSettingManager;
    @Inject BillingViewModel billingViewModel;
    private String countryName;
    private HashMap<String, Report> mReportMap;
    private Marker mLastSelectedMarker;
    private boolean firstTime = true;
    /**
     * Favourite addresses cached after the first successful settings load; while this is null,
     * getFavouriteLocation fetches them.
     */
    private ArrayList<Address> mFavouriteLocation;
    /**
     * Params of the latest request; getReportList compares each response's params with this
     * reference to drop responses that belong to a replaced filter.
     */
    private GetReportListParams mParams;
    /**
     * Created in setUpCluster, so it stays null until onMapReady has run; showAllReports and
     * clearMapData dereference it.
     */
    private ClusterManager<MyClusterViewModel> mClusterManager;
    private ReportMapAdapter reportMapAdapter;
    /**
     * Reports of the last tapped cluster, handed to the list adapter; it is emptied whenever the
     * list is hidden or the map is rebuilt.
     */
    private ArrayList mSelectedReports = new ArrayList<>();
    private FragmentReportMapBinding mBinding;

    @BindView(R.id.list_view_report_map)
    RecyclerView recyclerView;
    /**
     * Reports gathered across all pages of the current filter; being a set, adding a report equal
     * to one already held leaves it unchanged. onSelected empties it.
     */
    private Set<Report> reportArrayList = new HashSet<>();

    public static ReportMapFragment newInstance() {
        Bundle args = new Bundle();
        ReportMapFragment fragment = new ReportMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_map, container, false);
        // The layout's billing bindings read billingViewModel here, so injection through
        // startingPoint has to have run before the view is created.
        mBinding.setBillingViewModel(billingViewModel);
        View view = mBinding.getRoot();
        // Views must be bound before initRecycleView and initViews touch recyclerView, mEmptyView
        // and the other bound fields.
        ButterKnife.bind(this, view);
        // The country name is read once per view creation and written into every request's params
        // by getReportList; without a profile country it is null.
        Country profileCountry = ProfileManager.getInstance().getCountry();
        countryName = profileCountry != null ? profileCountry.getName() : null;
        initRecycleView();
        initViews();
        // Does nothing before the first onSelected. Otherwise it drops accumulated reports and
        // restarts paging from the first page with the filter of mParams.
        mEmptyView.setOnRetryClickListener(v -> {
            if (mParams != null) {
                onSelected(mParams);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered while started, as it stays under a report's detail.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A report deleted from its detail leaves the map.
     */
    public void onEvent(ReportDeletedEvent event) {
        // Nothing is redrawn when no held report has the event's id.
        if (reportArrayList.removeIf(report -> report.getId() == event.reportId)) {
            // Redraws from the reduced set; if the set is now empty, the camera goes to the
            // profile country's default location instead.
            showAllReports(reportArrayList);
        }
    }

    @Override protected boolean lockSliding() {
        return true;
    }

    /**
     * Cluster setup waits for this callback because the ClusterManager needs the GoogleMap
     * instance.
     */
    @Override public void onMapReady() {
        super.onMapReady();
        GoogleMap googleMap = getMap();
        if (googleMap != null) {
            setUpCluster(googleMap);
            // Both a map tap and any camera move close the cluster list and the detail layout.
            googleMap.setOnMapClickListener(latLng -> clearDataOnMapMove());
            googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override public void onCameraMove() {
                    clearDataOnMapMove();
                }
            });
        }
    }

    /**
     * Hides the detail layout and the cluster list and empties the selection, leaving the markers
     * and reportArrayList untouched.
     */
    private void clearDataOnMapMove() {
        resetOldMarker();
        mLayoutReportDetails.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        mSelectedReports.clear();
        reportMapAdapter.notifyDataSetChanged();
    }

    private void initRecycleView(){
        reportMapAdapter = new ReportMapAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(reportMapAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.padding_small),
                getResources().getDimensionPixelSize(R.dimen.padding_xsmall)));
        // Tapping a list row opens the report the same way as tapping a single marker.
        reportMapAdapter.setMyOnItemClickReportListener(this::gotoReportDetail);
    }

    private void gotoReportDetail(Report report) {
        // Posted on the default bus, so the switch happens wherever SwitchFragmentEvent is
        // handled; the fragment only supplies the chosen report.
        EventBus.getDefault().post(new SwitchFragmentEvent(2, report));
    }

    private void setUpCluster(GoogleMap googleMap) {
        Context context = getContext();
        mClusterManager = new ClusterManager<>(context, googleMap);
        mClusterManager.setRenderer(new MarkerClusterRenderer(context,
                googleMap, mClusterManager));
        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        googleMap.setOnCameraIdleListener(mClusterManager);
        googleMap.setOnMarkerClickListener(mClusterManager);
        googleMap.setOnInfoWindowClickListener(mClusterManager);
        mClusterManager.setOnClusterItemClickListener(this);
        // With animation off, markers appear and regroup without transitions.
        mClusterManager.setAnimation(false);
        mClusterManager.setOnClusterClickListener(this);
    }


    /**
     * Adds markers without removing old ones, so the manager must be cleared first; showAllReports
     * does this through clearMapData. The call to cluster() is what draws the added items.
     */
    private void addClusterItems(Set<Report> reports) {
        ArrayList<MyClusterViewModel> items = new ArrayList<>();
        for (Report report : reports) {
            Coordinate coordinate = new Coordinate(report.getCoordinate());
            MyClusterViewModel item = new MyClusterViewModel(coordinate.lat, coordinate.lng, null, null, report);
            items.add(item);
        }

        mClusterManager.addItems(items);
        mClusterManager.cluster();
        // Only reached with a non-empty set, which the bounds builder needs in order to build.
        moveCameraToReportArea(reports);
    }

    @Override protected void startingPoint() {
        // Any host activity other than MainActivity makes this cast throw; MainActivity supplies
        // the billing module.
        MainActivity activity = ((MainActivity) getActivity());
        // Builds the report component on top of the application component and injects
        // mReportManager, mSettingManager and billingViewModel into this fragment.
        DaggerReportComponent.builder()
                .applicationComponent(App.getInstance().getApplicationComponent())
                .reportModule(new ReportModule())
                .activityModule(getActivityModule())
                .searchModule(new SearchModule())
                .billingModule(activity.getBillingModule())
                .build()
                .inject(this);
    }

    private void initViews() {
        mReportMap = new HashMap<>();
        mLayoutReportDetails.setVisibility(View.GONE);
        // throttleFirst passes the first tap and ignores further taps for 2000 ms, so a double tap
        // opens the detail only once. The report opened is the one held in the binding's report
        // variable.
        RxView.clicks(mLayoutReportDetails).throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(o -> gotoReportDetail(mBinding.getReport().getReport()));
        RxView.clicks(mButtonSubscription).throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(o -> ((MainActivity) getActivity()).onUserClickSubscriptionButton());

        // Only an AllReportFragment parent offers a filter click stream. With another parent, or
        // none (getParent returns null), filter clicks do not hide the list.
        if (getParent() instanceof AllReportFragment) {
            ((AllReportFragment) getParent()).getFilterClickStream()
                    .subscribe(o -> {
                        mSelectedReports.clear();
                        reportMapAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.GONE);
                    });
        }
    }

    /**
     * Uses the cached favourites when present; otherwise loads them only when an access token
     * exists, and draws them once the settings arrive.
     */
    private void getFavouriteLocation() {
        if (this.mFavouriteLocation != null) {
            showFavouriteLocation(this.mFavouriteLocation);
            return;
        }
        if (!AccessTokenManager.getInstance().hasToken()) return;
        // takeUntil ends the subscription as soon as preDestroy() emits.
        mSettingManager.getSettings()
                .takeUntil(preDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(has -> {
                    // A settings response carrying an error leaves the cache null, so the next
                    // call tries again.
                    if (!has.hasError()) {
                        this.mFavouriteLocation = has
                                .getData()
                                .getAddresses();
                        showFavouriteLocation(this.mFavouriteLocation);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Keeps params as mParams, so a later onSelected replaces it and responses to older requests
     * fail the params check below.
     */
    private void getReportList(GetReportListParams params) {
        this.mParams = params;
        this.mParams.setCountry(countryName);
        mReportManager.getReportList(params)
                .takeUntil(preDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> mEmptyView.setMode(EmptyView.MODE_LOADING))
                .subscribe(has -> {
                    // The loading state ends on every response, including error responses and
                    // responses for an old filter.
                    setEmptyMode(EmptyView.MODE_CONTENT);
                    if (has.hasError()) {
                        ErrorHandler.handle(getContext(), has.getError());
                        return;
                    }
                    // params other than mParams means that the user has applied a new filter.
                    if (params != mParams) return;
                    reportArrayList.addAll(has.getData());
                    // no more data => show all reports in bound
                    if (noMoreData(has.getData())) {
                        showAllReports(reportArrayList);
                    } else {
                        // request the next page
                        mParams.setPageIndex(mParams.getPageIndex() + 1);
                        getReportList(mParams);
                        // The map is redrawn after every page, so reports show while later pages
                        // load. Each redraw clears and rebuilds all markers.
                        showAllReports(reportArrayList);
                    }
                }, throwable -> setEmptyMode(EmptyView.MODE_ERROR));
        // Favourites are requested with every page; after the first success they come from the
        // cache.
        getFavouriteLocation();
    }

    /**
     * A null list counts as the end. Otherwise a full page, of at least PAGE_SIZE items, means
     * more may follow.
     */
    private boolean noMoreData(ArrayList<Report> reports) {
        if (reports == null) return true;
        return reports.size() >= PAGE_SIZE ? false : true;
    }

    private void setEmptyMode(int mode) {
        mEmptyView.setMode(mode);
    }

    private void showFavouriteLocation(ArrayList<Address> locations) {
        if (CollectionUtils.isEmpty(locations)) return;
        Observable.from(locations)
                .takeUntil(preDestroy())
                .subscribe(favouriteLocation -> {
                    Coordinate coordinate = new Coordinate(favouriteLocation.getCoordinate());
                    addMarkerToMap(coordinate.lat, coordinate.lng, R.drawable.ic_favourite_marker, null, null);
                });
    }

    /**
     * Rebuilds the map from scratch; clearMapData also removes the favourite markers, which is why
     * they are drawn again right after it.
     */
    private void showAllReports(Set<Report> reports) {
        clearMapData();
        showFavouriteLocation(mFavouriteLocation);
        if (CollectionUtils.isEmpty(reports)) {
            Country country = ProfileManager.getInstance().getCountry();
            String name = country != null ? country.getName() : null;
            // With no default location for the profile country, the camera stays where it is.
            if (!Config.DEFAULT_LOCATION.containsKey(name)) return;
            double[] location = Config.DEFAULT_LOCATION.get(name);
            // The stored pair is read as latitude first, then longitude.
            moveCameraToLocation(new LatLng(location[0], location[1]), true);
        } else {
            addClusterItems(reports);
        }
    }

    /**
     * Observable.from over the set emits synchronously, so the builder holds every point before
     * build(). The camera then fits those bounds with 50 px of padding.
     */
    private void moveCameraToReportArea(Set<Report> reports) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        Observable.from(reports)
                .takeUntil(preDestroy())
                .subscribe(report -> {
                    Coordinate coordinate = new Coordinate(report.getCoordinate());
                    builder.include(new LatLng(coordinate.lat, coordinate.lng));
                });
        LatLngBounds bounds = builder.build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 50);
        getMap().animateCamera(cu);
    }

    private void moveCameraToLatestReport(Report report) {
        Coordinate coordinate = new Coordinate(report.getCoordinate());
        moveCameraToLocation(new LatLng(coordinate.lat, coordinate.lng));
    }

    /**
     * Resets the selection and list state as well as the markers. map.clear() also removes markers
     * the cluster manager does not own, such as favourites.
     */
    private void clearMapData() {
        mReportMap.clear();
        mLastSelectedMarker = null;
        mLayoutReportDetails.setVisibility(View.GONE);
        mSelectedReports.clear();
        reportMapAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        mClusterManager.clearItems();
        mClusterManager.cluster();
        GoogleMap map = getMap();
        if (map != null) map.clear();
    }

    private void resetOldMarker() {
    }

    /**
     * Builds a new params object so that responses to the previous filter fail the reference check
     * in getReportList. Only time range, state, zone and location are copied; the official-only
     * flag comes from the stored preference, and the page size is set to PAGE_SIZE.
     */
    @Override public void onSelected(GetReportListParams params) {
        boolean showOfficialReportOnly = SettingPreferenceManager.getInstance().isShowOfficialReportOnly();
        GetReportListParams params1 = new GetReportListParams(params.getTimeRange(), showOfficialReportOnly, params.getState());
        params1.setZone(params.getZone());
        params1.setLocation(params.getLocation());
        params1.setPageSize(PAGE_SIZE);
        // Clearing before the first page arrives keeps reports from the old filter off the new
        // map.
        reportArrayList.clear();
        mSelectedReports.clear();
        reportMapAdapter.notifyDataSetChanged();
        getReportList(params1);
    }

    @Override protected boolean supportLocationService() {
        return false;
    }

    /**
     * Returns null when the parent fragment does not implement IParent; the cast to the generic
     * type is unchecked.
     */
    @Override public IParent<GetReportListParams> getParent() {
        Fragment parent = getParentFragment();
        if (parent instanceof IParent) {
            return (IParent<GetReportListParams>) parent;
        }
        return null;
    }

    /**
     * Lists every report in the tapped cluster in the RecyclerView below the map.
     */
    @Override public boolean onClusterClick(Cluster<MyClusterViewModel> cluster) {
        Collection<MyClusterViewModel> reports = cluster.getItems();
        mSelectedReports.clear();
        reportMapAdapter.notifyDataSetChanged();
        for(MyClusterViewModel myItem : reports){
            mSelectedReports.add(myItem.getReport());
        }
        reportMapAdapter.setReportList(mSelectedReports);
        reportMapAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
        //calculate height dynamically
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        float max = getResources().getDimension(R.dimen.max_report_list_height_map);
        float reportItemHeight = getResources().getDimension(R.dimen.report_list_height_map);
        // The height grows with the item count up to a cap. With a 60 px item height and a 200 px
        // cap, 2 reports give 120 px and 5 give 200 px; beyond that the list scrolls.
        layoutParams.height = (int) Math.min(max, mSelectedReports.size() * reportItemHeight);
        recyclerView.setLayoutParams(layoutParams);

        // Returning true marks the click as handled, so the map's default marker click behaviour
        // does not run.
        return true;
    }

    @Override public boolean onClusterItemClick(MyClusterViewModel item) {
        Report report = item.getReport();
        gotoReportDetail(report);
        // Returning false lets the map's default marker click behaviour run in addition to opening
        // the detail.
        return false;
    }
}
