/*
 * Runs a report-submission screen built on a map search layout. Dependencies are injected in
 * startingPoint before the parent's setup continues; onCreateView then inflates the data-bound
 * layout, hands it the submit, search and billing view models, and turns taps, radio changes and
 * focus changes into view-model calls through throttled Rx streams. Form field contents are pushed
 * to SubmitViewModel in one pass, both before submit and before state is saved. One map marker is
 * shared by location fixes, surf spot selections, a report passed as argument and property events;
 * it is created once the map can return it and only moved afterwards. Media capture goes through
 * Cameraman, whose saved state and activity results are forwarded from this fragment's lifecycle
 * callbacks.
 */
package io.fruitful.dorsal.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxRadioGroup;

import de.greenrobot.event.EventBus;

import io.fruitful.cameraman.Cameraman;
import io.fruitful.cameraman.Media;
import io.fruitful.cameraman.Owner;
import io.fruitful.dorsal.App;
import io.fruitful.dorsal.Config;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.analytic.Analytic;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.DimensionCalculator;
import io.fruitful.dorsal.common.utils.MediaHelper;
import io.fruitful.dorsal.data.api.params.SearchStateParams;
import io.fruitful.dorsal.data.entity.Coordinate;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;
import io.fruitful.dorsal.data.eventbus.AddLocationEvent;
import io.fruitful.dorsal.data.eventbus.ReportPropertyEvent;
import io.fruitful.dorsal.databinding.FragmentSubmitBinding;
import io.fruitful.dorsal.di.components.DaggerSubmitComponent;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.di.modules.SubmitModule;
import io.fruitful.dorsal.domain.SearchManager;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.activity.MediaActivity;
import io.fruitful.dorsal.ui.component.recyclerview.itemdecoration.SpacingItemDecoration;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.LockableScrollView;
import io.fruitful.dorsal.ui.view.TabFilterLayout;
import io.fruitful.dorsal.ui.view.TextGroupView;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.SubmitViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitFragment extends MapSearchFragment implements Owner {

    /**
     * Argument key for the Report parcelable; whether it is present decides which SubmitModule
     * constructor is used and whether onActivityCreated places a marker at the report's
     * coordinate.
     */
    private static final String ARG_REPORT = "SubmitFragment_report";
    /**
     * Saved-state key for the scroll view offset; onSaveInstanceState writes it and onCreateView
     * restores it with a posted scrollTo.
     */
    private static final String ARG_SCROLLY = "SubmitFragment_scrollY";

    /**
     * Request code for MediaActivity; a RESULT_OK reply carrying this code removes the media at
     * the returned position.
     */
    private static final int MEDIA_ACTIVITY_REQUEST_CODE = 100;

    /**
     * Created in onCreate, so it exists before onCreateView restores its state and before any
     * media callback uses it.
     */
    private Cameraman cameraman;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerViewMedias;
    @BindView(R.id.scroll_view)
    LockableScrollView mScrollView;
    @BindView(R.id.map_view)
    View mMapContainer;
    @BindView(R.id.text_group_shark_length)
    TextGroupView mTextSharkLength;
    @BindView(R.id.text_group_distance_from_shore)
    TextGroupView mTextDistanceFromShore;
    @BindView(R.id.text_group_weather)
    TextGroupView mTextWeather;
    @BindView(R.id.text_group_state_of_sea)
    TextGroupView mTextStateOfSea;
    @BindView(R.id.text_group_comment)
    TextGroupView mTextComment;
    /**
     * Injected in startingPoint; the binder lifts it into lifecycle dispatch, and it must be set
     * before onCreateView hands it to the data binding.
     */
    @Inject
    SubmitViewModel mViewModel;
    @Inject
    BillingViewModel mBillingViewModel;
    /**
     * Used only by onSelectedSurfSpot to look up the selected spot's state by name.
     */
    @Inject
    SearchManager searchManager;

    @BindView(R.id.filter_search_layout)
    FilterSearchLayout mFilterSearchLayout;
    /**
     * The single marker this screen draws, null until the map returns one. mMarkerLocation can be
     * set while the marker is still null, which lets onMapReady draw it later.
     */
    private Marker mMarker;
    private LatLng mMarkerLocation;
    /**
     * The map container's height is the screen width divided by this; a 1080 px wide screen gives
     * 1080 / 1.618034 ≈ 667 px after the int cast.
     */
    private static final float GOLDEN_RATIO = 1.618034f;
    /**
     * Both heights are captured once, on the filter layout's first layout pass; filterHeight
     * becomes the sliding layout's top margin.
     */
    private int toolBarHeight;
    private int filterHeight;
    /**
     * Gets the view-created, activity-created, resume, pause and destroy-view calls forwarded from
     * this fragment's matching callbacks.
     */
    AdvertisingFragmentDispatcher advertisingFragmentDispatcher = new AdvertisingFragmentDispatcher("Add Report");

    /**
     * Without arguments the fragment starts a new report; with them, the report seeds the
     * SubmitModule and the initial marker position.
     */
    public static SubmitFragment newInstance (
            Report report) {
        SubmitFragment fragment = new SubmitFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_REPORT, report);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onCreateView; the click handlers and passDataToViewModel read its views, so they only
     * work after inflation.
     */
    private FragmentSubmitBinding binding;

    @Override
    protected int getMode () {
        return 0;
    }

    @Override
    protected boolean lockSliding () {
        return true;
    }

    /**
     * Injects this fragment's dependencies and then defers to the parent's setup; when the
     * argument bundle is null or holds no report, the no-argument SubmitModule is used.
     */
    @Override
    protected void startingPoint () {
        Bundle args = getArguments();
        Report report = null;
        if (args != null) {
            report = args.getParcelable(ARG_REPORT);
        }
        // The cast expects the host to be a MainActivity, which supplies the billing module for
        // the component.
        MainActivity activity = (MainActivity) getActivity();
        DaggerSubmitComponent.builder()
                .applicationComponent(((App) getContext()
                        .getApplicationContext()).getApplicationComponent())
                .activityModule(getActivityModule())
                .submitModule(report == null ? new SubmitModule() : new
                        SubmitModule(report))
                .searchModule(new SearchModule())
                .billingModule(activity.getBillingModule())
                .build()
                .inject(this);

        // Opening media goes to MediaActivity for a result under MEDIA_ACTIVITY_REQUEST_CODE, so
        // onActivityResult can apply any deletion made there.
        mViewModel.setOnOpenMediaListener((medias, startIndex) -> MediaActivity.openActivityForResult(
                SubmitFragment.this,
                medias, startIndex, MEDIA_ACTIVITY_REQUEST_CODE
        ));

        super.startingPoint();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_submit, container, false);
        // The injected view models are passed straight into the binding, so injection has to
        // finish before this point.
        binding.setVm(mViewModel);
        binding.setSearchViewModel(mSearchViewModel);
        binding.setBillingViewModel(mBillingViewModel);
        final View view = binding.getRoot();
        // ButterKnife binding must come before the @BindView fields are used below.
        ButterKnife.bind(this, view);
        mFilterSearchLayout.showFilter(true);
        mFilterSearchLayout.setFilterMode(TabFilterLayout.Mode.AUTO);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        // take(1) handles only the first layout change, once the filter layout has a measured
        // height; the sliding layout is pushed down by that height so the filter sits above it.
        RxView.layoutChanges(mFilterSearchLayout).take(1).subscribe(aVoid -> {
            //FilterSearchLayout measured
            toolBarHeight = mToolbar.getHeight();
            filterHeight = mFilterSearchLayout.getHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSlidingLayout
                    .getLayoutParams();
            layoutParams.topMargin = filterHeight;
            mSlidingLayout.setLayoutParams(layoutParams);
            mFilterSearchLayout.hideSearchBox();
        });
        // Units fall back to "m" when the profile country gives an empty value, and each title
        // gets its unit appended: with a unit of "ft", the shark length title is the uppercased
        // label followed by " (ft)".
        Country country = ProfileManager.getInstance().getCountry();
        String countryName = country.getName();
        String sharkLengthMtr = country.getLengthMetric();
        String distanceMtr = country.getDistanceMetric();
        if (TextUtils.isEmpty(sharkLengthMtr)) {
            sharkLengthMtr = "m";
        }
        if (TextUtils.isEmpty(distanceMtr)) {
            distanceMtr = "m";
        }
        String sharkLengthTitle = getString(R.string.shark_length).toUpperCase() + " (" + sharkLengthMtr + ")";
        String distanceTitle = getString(R.string.distance_from_shore).toUpperCase() + " (" + distanceMtr + ")";
        mTextSharkLength.setTitle(sharkLengthTitle, false);
        mTextDistanceFromShore.setTitle(distanceTitle, false);
        // The hint resource is picked by country name from Config, and the unit is then
        // substituted into that resource's format placeholder.
        mTextSharkLength.setContentHint(String.format(getString(Config.HINT_SHARKLENGTH_METRIC.get(countryName)),
                sharkLengthMtr));
        mTextDistanceFromShore.setContentHint(String.format(getString(Config.HINT_DISTANCE_METRIC.get(countryName)),
                distanceMtr));
        mRecyclerViewMedias.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL, false));
        mRecyclerViewMedias.addItemDecoration(new SpacingItemDecoration(0, getResources()
                .getDimensionPixelSize(R.dimen.padding_xsmall)));
        mFilterSearchLayout.showFilter(true);
        mFilterSearchLayout.setFilterMode(TabFilterLayout.Mode.AUTO);


        //Config map size
        int height = (int) (DimensionCalculator.getInstance(getContext()).getWidth() / GOLDEN_RATIO);
        mMapContainer.getLayoutParams().height = height;

        // throttleFirst handles the first click in each window and drops the rest, using one
        // second for toolbar buttons and two seconds for text groups.
        RxToolbar.navigationClicks(mToolbar).throttleFirst(1, TimeUnit.SECONDS)
                 .subscribe(aVoid -> getRootNavigator().goBack(true));
        // Save runs in this order: a location still in edit mode must pass the format check or a
        // notice is shown and nothing is submitted; if it passes, edit mode is closed, the field
        // contents are pushed, and then submit runs.
        RxView.clicks(binding.toolbarButtonSave).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid1 -> {
            if (binding.textGroupLocation.isContentInEditMode()) {
                String locationContent = binding.textGroupLocation.getContent().toString().trim();
                if (!mViewModel.checkLocationInputFormat(locationContent)) {
                    DialogUtils.showNoticeDialog(getContext(), getString(R.string.oops),
                            getString(R.string.location_invalid_format), null);
                    return;
                } else {
                    binding.textGroupLocation.clearEditMode();
                }
            }
            passDataToViewModel();
            mViewModel.submit();
        });

        RxView.clicks(binding.btAddMedia).throttleFirst(1, TimeUnit.SECONDS)
              .subscribe(aVoid -> showCameraOptions());

        // The edit-location text and the map overlay both lead to the same view-model map handler.
        RxView.clicks(binding.tvEdtLocation).throttleFirst(1,TimeUnit.SECONDS).subscribe(aVoid -> {
            mViewModel.onClickMap();
        });
        RxView.clicks(binding.mapOverlayLayout).throttleFirst(1,TimeUnit.SECONDS).subscribe(o -> {
            mViewModel.onClickMap();
        });
        // A tap on the location group leaves edit mode if it is editing; otherwise it asks the
        // filter layout to focus its search.
        TextGroupView.RxTextGroupView.clicks(binding.textGroupLocation).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (binding.textGroupLocation.isContentInEditMode()) {
                        binding.textGroupLocation.clearEditMode();
                    } else {
                        mFilterSearchLayout.performSearchFocus();
                    }
                });
        // A long press enters manual edit mode only when the view model allows the location to
        // change.
        TextGroupView.RxTextGroupView.longPress(binding.textGroupLocation).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (mViewModel.isLocationCanChanged()) {
                        binding.textGroupLocation.setEditMode();
                    }
                });
        // When the field loses focus, the typed location is trimmed and handed to the view model
        // to check.
        binding.textGroupLocation.setOnTextContentFocusChange((view1, hasFocus) -> {
            if (!hasFocus) {
                EditText editText = (EditText) view1;
                String locationInput = editText.getText().toString().trim();
                mViewModel.checkLocationTextChange(locationInput);
            }
        });

        TextGroupView.RxTextGroupView.clicks(binding.textGroupTime).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(aVoid -> mViewModel.onClickTime());

        TextGroupView.RxTextGroupView.clicks(binding.textGroupSharkType).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(aVoid -> mViewModel.onClickSharkType());

        TextGroupView.RxTextGroupView.clicks(binding.textGroupDirectionHeaded).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(aVoid -> mViewModel.onClickDirectionHeaded());

        TextGroupView.RxTextGroupView.clicks(binding.textGroupEncounter).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(aVoid -> mViewModel.onClickEncounter());

        TextGroupView.RxTextGroupView.clicksIcon(binding.textGroupLocation).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(aVoid -> {

                });

        // Each radio group maps its two button ids to fixed strings; any other id, such as -1 when
        // a group is cleared, falls through the switch and changes nothing.
        RxRadioGroup.checkedChanges(binding.rgFinType).subscribe(checkedId -> {
            switch (checkedId) {
                case R.id.rb_fin_shark:
                    mViewModel.setFinType("shark");
                    break;
                case R.id.rb_fin_dolphin:
                    mViewModel.setFinType("dolphin");
                    break;
            }
        });
        RxRadioGroup.checkedChanges(binding.rgFinMovement).subscribe(checkedId -> {
            switch (checkedId) {
                case R.id.rb_fin_move_straight:
                    mViewModel.setFinMovement("straight");
                    break;
                case R.id.rb_fin_move_curve:
                    mViewModel.setFinMovement("curve");
                    break;
            }
        });
        RxRadioGroup.checkedChanges(binding.rgTailFinMovement).subscribe(checkedId -> {
            switch (checkedId) {
                case R.id.rb_tail_lr:
                    mViewModel.setTailFinMovement("lr");
                    break;
                case R.id.rb_tail_ud:
                    mViewModel.setTailFinMovement("ud");
                    break;
            }
        });

        // This runs only on recreation: Cameraman restores its own state, and the scroll offset is
        // posted so it is applied on a later UI-thread pass instead of before the scroll view has
        // content.
        if (savedInstanceState != null) {
            cameraman.onRestoreInstanceState(savedInstanceState);
            mScrollView.post(() -> mScrollView.scrollTo(0,savedInstanceState.getInt(ARG_SCROLLY)));
        }
        SegmentManager.getInstance().screen("Add Report");
        return view;

    }

    /**
     * When search gains focus, the toolbar hides, the search box shows, and the scroll view is
     * pinned at the filter layout's top with scrolling disabled; losing focus reverses each step
     * and scrolls back to the top.
     */
    @Override
    protected void onFilterSearchFocus (FilterSearchLayout layout, boolean focus) {
        super.onFilterSearchFocus(layout, focus);
        if (focus) {
            mToolbar.setVisibility(View.GONE);
            mFilterSearchLayout.showSearchBox();
            mFilterSearchLayout.setCustomLightThemeEnabled(false);
            mScrollView.scrollTo(0, (int) mFilterSearchLayout.getY());
            mScrollView.setScrollingEnabled(false);
        } else {
            mToolbar.setVisibility(View.VISIBLE);
            mFilterSearchLayout.hideSearchBox();
            mFilterSearchLayout.setCustomLightThemeEnabled(true);
            mScrollView.scrollTo(0, 0);
            mScrollView.setScrollingEnabled(true);
        }
    }

    /**
     * cameraman is built here with this fragment set as its Owner, the interface whose
     * onFinishMedia this class overrides.
     */
    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraman = Cameraman.with(this);
        cameraman.setOwner(this);
    }

    /**
     * Field contents go to the view model before saving so that typed text is not lost on
     * recreation; the scroll offset is stored for onCreateView to restore.
     */
    @Override
    public void onSaveInstanceState (Bundle outState) {
        passDataToViewModel();
        super.onSaveInstanceState(outState);
        cameraman.onSavedInstanceState(outState);
        outState.putInt(ARG_SCROLLY, mScrollView.getScrollY());
    }

    /**
     * The number-of-sharks, direction, bait and informed fields pass through String.valueOf, so a
     * null content reaches the view model as the string "null".
     */
    private void passDataToViewModel () {
        // Push the current field contents to the view model
        mViewModel.onNextSharkLength(mTextSharkLength.getContent());
        mViewModel.onNextDistanceFromShore(mTextDistanceFromShore.getContent());
        mViewModel.onNextWeatherCondition(mTextWeather.getContent());
        mViewModel.onNextComment(mTextComment.getContent());
        mViewModel.onNextNumberOfShark(String.valueOf(binding.textGroupNoShark.getContent()));
        mViewModel.onNextDirectionHeaded(String.valueOf(binding.textGroupDirectionHeaded.getContent()));
        mViewModel.onNextBait(String.valueOf(binding.textGroupBait.getContent()));
        mViewModel.onNextInformed(String.valueOf(binding.textGroupInformed.getContent()));
        mViewModel.onNextStateOfSeaInformed(mTextStateOfSea.getContent().toString());
    }

    /**
     * Cameraman sees every result first. A MediaActivity result with RESULT_OK deletes the media
     * at the "position" extra, which is -1 when that extra is missing.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        cameraman.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MEDIA_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("position", -1);
            mViewModel.onDeleteMedia(position);
        }
    }

    /**
     * When arguments exist, the marker goes to the report's coordinate; if the map cannot draw it
     * yet, addMarker keeps the location so onMapReady can draw it.
     */
    @Override
    public void onActivityCreated (@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        advertisingFragmentDispatcher.onActivityCreated();
        Bundle args = getArguments();
        if (args != null) {
            Report report = args.getParcelable(ARG_REPORT);
            Coordinate coordinate = new Coordinate(report.getCoordinate());
            addMarker(coordinate.lat, coordinate.lng);
        }
    }

    /**
     * EventBus delivers to the onEvent methods only between onStart and onStop.
     */
    @Override
    public void onStart () {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop () {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only events whose request code is 3 select a surf spot here; all others are ignored.
     */
    public void onEvent (AddLocationEvent event) {
        if (3 == event.getRequestCode()) {
            onSelectedSurfSpot(event.getSurfSpot());
        }
    }

    public void onEvent(ReportPropertyEvent event){
        // The marker is redrawn with the red fin icon for "Bite" or "Attack" (case-insensitive)
        // and the default icon otherwise. Nothing is redrawn until a marker and its location exist.
        if(event.getPropertyType() == 1 && mMarker != null && mMarkerLocation != null){
            // The encounter type is read from the view model, and a null value takes the
            // default-icon branch.
            if(mViewModel.getTypeOfEncounter() != null &&
                    (mViewModel.getTypeOfEncounter().equalsIgnoreCase("Bite") ||
                            mViewModel.getTypeOfEncounter().equalsIgnoreCase("Attack"))){
                mMarker.remove();
                mMarker = (Marker) addMarkerToMap(mMarkerLocation.latitude, mMarkerLocation.longitude,
                        R.drawable.ic_fin_red, null, null);
            } else {
                mMarker.remove();
                mMarker = (Marker) addMarkerToMap(mMarkerLocation.latitude, mMarkerLocation.longitude,
                        R.drawable.ic_map_marker, null, null);
            }
        }
    }

    @Override
    protected boolean supportLocationService() {
        return true;
    }

    /**
     * Draws a marker that was held back earlier, when a location was stored while the map could
     * not yet return a marker.
     */
    @Override
    public void onMapReady () {
        super.onMapReady();
        //After map ready, add marker to location
        if(mMarker == null && mMarkerLocation != null){
            addMarker(mMarkerLocation.latitude,mMarkerLocation.longitude);
        }
    }

    /**
     * Cancels the search, moves the marker and informs the view model, then may look up the spot's
     * state to fill the filter. The lookup runs when the distance is null or below 100000; for
     * example, 5 sets state, zone and location, 500 sets state and zone only, and 100000 or more
     * skips the lookup.
     */
    @Override
    protected void onSelectedSurfSpot(SurfSpot surfSpot) {
        mFilterSearchLayout.performCancelClick();
        Coordinate coord = new Coordinate(surfSpot.getCoordinate());
        addMarker(coord.lat,coord.lng);
        mViewModel.onSurfSpotSelected(surfSpot);
        boolean moveState = false;
        if (surfSpot.getDistance() == null) {
            moveState = true;
        }
        if (surfSpot.getDistance() != null && !moveState) {
            if (surfSpot.getDistance() < 100000) {
                moveState = true;
            }
        }

        if (moveState) {
            String stateName = surfSpot.getState();
            // The lookup runs on the IO scheduler, delivers on the main thread and stops at
            // preDestroy(). Only the first returned state is used, an empty result changes
            // nothing, and errors are just printed.
            searchManager.searchStateByName(new SearchStateParams(stateName, null, 0, 20))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(preDestroy())
                    .subscribe(states -> {
                        if (states.getData().size() > 0) {
                            mFilterSearchLayout.setFilterState(states.getData().get(0));
                            mFilterSearchLayout.setFilterZone(new Zone(1, surfSpot.getZone(), null, null, 0));
                            if (surfSpot.getDistance() == null || surfSpot.getDistance() < 10) {
                                mFilterSearchLayout.setFilterLocation(surfSpot);
                            }
                        }
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Media that Cameraman has finished is handed to the view model.
     */
    @Override
    public void onFinishMedia (Media media) {
        mViewModel.onMediaSelected(media);
    }

    @Override
    protected void onSelectedLocation(CountryStateZone content) {
    }

    /**
     * Gallery, photo and video options go to cameraman; the YouTube option opens an input dialog
     * whose text is checked by onYoutubeLinkEntered.
     */
    private void showCameraOptions () {
        MediaHelper.showCameramanOptions(getContext(), true, true, false,
                new MediaHelper.ButtonCallbacks() {
                    @Override
                    public void onGalleryClick (boolean video, boolean crop) {
                        cameraman.pickMedia(null, video);
                    }

                    @Override
                    public void onTakePhotoClick (boolean crop) {
                        cameraman.takePhoto(Cameraman.generateFileName(1), crop);
                    }

                    @Override
                    public void onTakeVideoClick () {
                        cameraman.takeVideo(Cameraman.generateFileName(2));
                    }

                    @Override
                    public void onAddYoutubeVideoClick () {
                        DialogUtils.showInputDialog(getContext(), R.string.add_youtube_video,
                                R.string.url,
                                getString(R.string.hint_youtube_video), "",
                                (dialog, input) -> SubmitFragment.this.onYoutubeLinkEntered(
                                        input));
                    }
                });
    }

    /**
     * The trimmed input is added only if it is recognised as a YouTube URL; otherwise a notice is
     * shown and the media list is left unchanged.
     */
    private void onYoutubeLinkEntered (CharSequence input) {
        if (MediaHelper.isYoutubeURL(input.toString().trim())) {
            mViewModel.addYoutubeVideoLink(input.toString().trim());
        } else {
            DialogUtils.showNoticeDialog(getContext(), getString(R.string.oops),
                    getString(R.string.not_youtube_url), null);
        }
    }

    /**
     * The view model always receives the fix, but the camera and marker follow it only while no
     * surf spot is selected, so a chosen spot is not overwritten by later fixes.
     */
    @Override
    public void onLocationChanged (Location location) {
        super.onLocationChanged(location);
        mViewModel.onLocationChanged(location);
        if (mViewModel.isSelectedSurfSpot()) {
            return;
        }
        LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
        moveCameraToLocation(myLocation);
        addMarker(location.getLatitude(),location.getLongitude());
    }

    /**
     * With no fix and no selected surf spot, the map zooms to the profile country's bounds from
     * Config, with width/6 as the last argument (180 on a 1080 px screen). A null country, or one
     * missing from COUNTRY_BOUNDS, leaves the map unchanged.
     */
    @Override
    protected void onMyLocationNotFound () {
        super.onMyLocationNotFound();
        mViewModel.onMyLocationNotFound();
        if (mViewModel.isSelectedSurfSpot()) {
            return;
        }
        Country mCountry = ProfileManager.getInstance().getCountry();
        String country = null;
        if(mCountry != null){
            country = mCountry.getName();
        }
        if (Config.COUNTRY_BOUNDS.containsKey(country)) {
            double[] bounds = Config.COUNTRY_BOUNDS.get(country);
            zoomToBound(bounds[0], bounds[1], bounds[2], bounds[3], true,
                    DimensionCalculator.getInstance(getContext()).getWidth()/6);
        }
    }

    /**
     * On the first call this creates the marker, anchored at bottom centre so its tip marks the
     * point; later calls only move it. The location is stored either way and the camera follows.
     * If the map returns no marker, mMarker stays null and the next call tries again.
     */
    private void addMarker(final double latitude, final double longitude) {
        if(mMarker == null){
            //Add marker
            mMarkerLocation = new LatLng(latitude, longitude);
            mMarker = (Marker) addMarkerToMap(latitude, longitude, R.drawable.ic_map_marker, null, null);
            if(mMarker != null){
                mMarker.setAnchor(0.5f,1.0f);
            }
        } else {
            mMarkerLocation = new LatLng(latitude, longitude);
            mMarker.setPosition(new LatLng(latitude,longitude));
        }
        moveCameraToLocation(new LatLng(latitude,longitude));
    }

    /**
     * The "Create Report" screen is logged only for fragments created without arguments.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            Analytic.getInstance().logNormalScreen("Create Report");
        }
        advertisingFragmentDispatcher.onViewCreated(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        advertisingFragmentDispatcher.onResume();
    }

    /**
     * The dispatcher is paused and torn down before the superclass runs, the reverse of the order
     * used in onResume.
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
}
