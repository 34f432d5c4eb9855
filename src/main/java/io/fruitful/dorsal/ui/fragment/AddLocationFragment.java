/*
 * Map screen where the user picks a location by placing and dragging a marker, or, in
 * search-everything mode, by choosing a state and an optional zone in the filter. The marker
 * starts at the passed coordinate, else at the device location, else at a per-country default when
 * no location is found. The toolbar check either posts an AddLocationEvent with the request code
 * at once for a chosen state, or asks the view model for the surf spot nearest the marker.
 * onSelectedSurfSpot posts the same event and navigates back. A one-time guide overlay is
 * dismissed by its button or by a marker drag, and the dismissal is remembered through AppUtils.
 */
package io.fruitful.dorsal.ui.fragment;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.Config;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.AppUtils;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.data.entity.Coordinate;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.eventbus.AddLocationEvent;
import io.fruitful.dorsal.databinding.FragmentAddLocationBinding;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.ui.model.FilterObject;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.TabFilterLayout;

import java.util.concurrent.TimeUnit;

public class AddLocationFragment extends MapSearchFragment
    implements GoogleMap.OnMarkerDragListener{
    private String encounter;
    /**
     * Initial coordinate from the arguments. While it is set, device fixes no longer move the
     * marker, and a drag end fills it only if it is null.
     */
    private Coordinate coordinate;
    private int mRequestCode;
    /**
     * Created lazily by the first updateMarker. While it is null, confirming just navigates back.
     */
    private Marker marker;
    private boolean isShowFilter;
    private boolean searchEverything;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.sliding_layout)
    View mSlidingLayout;

    @BindView(R.id.filter_search_layout)
    FilterSearchLayout mFilterSearchLayout;

    @BindView(R.id.view_gps_off)
    View mViewGpsOff;

    @BindView(R.id.guide_container)
    View mViewGuideContainer;

    @BindView(R.id.bt_got_it)
    View mButtonGotIt;

    /**
     * Packs every option into fragment arguments so they survive re-creation; onCreate reads them
     * back under the same keys.
     */
    public static AddLocationFragment newInstance(boolean searchEverything, int requestCode,
        boolean isShowFilter, Coordinate coordinate,
        String encounter) {
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putBoolean("isShowFilter", isShowFilter);
        args.putParcelable("coordinate", coordinate);
        args.putBoolean("searchEverything", searchEverything);
        args.putString("encounter", encounter);

        AddLocationFragment fragment = new AddLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        mRequestCode = args.getInt("requestCode");
        // The default of true applies only when the key is absent, which newInstance never leaves
        // out.
        isShowFilter = args.getBoolean("isShowFilter", true);
        coordinate = args.getParcelable("coordinate");
        searchEverything = args.getBoolean("searchEverything");
        encounter = args.getString("encounter");
        // Fields are set before super.onCreate, so any overridden getter the superclass calls
        // during creation already sees them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAddLocationBinding addLocationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_location, container, false);
        addLocationBinding.setSearchViewModel(mSearchViewModel);
        View rootView = addLocationBinding.getRoot();
        ButterKnife.bind(this, rootView);
        mToolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        mToolbar.setNavigationOnClickListener(v -> getRootNavigator().goBack(true));
        mToolbar.inflateMenu(R.menu.check_menu);
        mToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_check) {
                selectLocation();
            }
            return true;
        });

        if (isShowFilter) {
            mFilterSearchLayout.showFilter(true);
            mFilterSearchLayout
                    .setFilterMode(
                            isSearchEverything() ? TabFilterLayout.Mode.MANUAL : TabFilterLayout.Mode.AUTO);
            // Waits for the first layout pass so the filter and toolbar heights are real, then
            // pushes the sliding layout below both. take(1) stops after that single adjustment.
            RxView.globalLayouts(addLocationBinding.filterSearchLayout).take(1).subscribe(aVoid -> {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSlidingLayout.getLayoutParams();
                params.topMargin = mFilterSearchLayout.getHeight() + mToolbar.getHeight();
                mSlidingLayout.setLayoutParams(params);
            });
        } else {
            mFilterSearchLayout.setVisibility(View.GONE);
        }

      // The guide keeps showing until the user has dismissed it once, as tracked persistently by
      // AppUtils.
      if (AppUtils.isGuidedOnAddLocation(getContext())) {
        hideGuidance();
      } else {
        showGuidance();
      }

      RxView.clicks(mButtonGotIt)
          .throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            hideGuidance();
            markAsGuided();
      });

        return rootView;
    }

    @Override protected int getMode() {
        return 0;
    }

    private void updateMarker(double lat, double lng) {
        if (marker == null) {
            // The cast result may be null, in which case the marker stays null and the next call
            // tries again.
            if ((marker = (Marker) addMarkerToMap(lat, lng, R.drawable.ic_report_marker, null, null))
                != null) {
                marker.setDraggable(true);
            }
        } else {
            marker.setPosition(new LatLng(lat, lng));
        }
        // The camera follows the marker both when it is created and when it moves.
        moveCameraToLocation(new LatLng(lat, lng), false);
    }

    @Override public void onMapReady() {
        super.onMapReady();
        // When the map becomes ready, a passed or recorded coordinate takes precedence over the
        // device location.
        if (coordinate != null) {
            updateMarker(coordinate.lat, coordinate.lng);
        }

        if (getMap() != null) {
            getMap().setOnMarkerDragListener(this);
        }
    }

    @Override public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        showTextGpsOff(false);
        // Device fixes move the marker only while no coordinate has been given or recorded from a
        // drag.
        if (coordinate == null) {
            updateMarker(location.getLatitude(), location.getLongitude());
        }
    }

    @Override protected boolean lockSliding() {
        return true;
    }

    @Override protected void onMyLocationNotFound() {
        super.onMyLocationNotFound();
        showTextGpsOff(true);
        String countryName = null;
        Country country = ProfileManager.getInstance().getCountry();
        if (country != null) {
            countryName = country.getName();
        }
        // If no default is listed for the profile's country, nothing is placed and the GPS-off
        // notice stays shown.
        if (!Config.DEFAULT_LOCATION.containsKey(countryName)) {
            return;
        }
        double[] defaultLocation = Config.DEFAULT_LOCATION.get(countryName);
        // Even here a known coordinate takes precedence over the country default.
        if (coordinate != null) {
            updateMarker(coordinate.lat, coordinate.lng);
        } else {
            updateMarker(defaultLocation[0], defaultLocation[1]);
        }
    }

    private void showTextGpsOff(boolean isShow) {
        mViewGpsOff.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void selectLocation() {
        FilterObject filterObject = mFilterSearchLayout.getFilterObject();
        // A chosen state in search-everything mode ends the flow at once, with a spot that carries
        // only the state and zone names.
        if (isSearchEverything() && filterObject.getState() != null) {
            SurfSpot surfSpot = new SurfSpot();
            surfSpot.setState(filterObject.getState().getName());
            if (filterObject.getZone() != null) {
                surfSpot.setZone(filterObject.getZone().getName());
            }
            EventBus.getDefault().post(new AddLocationEvent(mRequestCode, surfSpot, null));
            getRootNavigator().goBack(true);
        } else {
            // With no marker there is nothing to report, so the screen closes without posting.
            if (marker == null) {
                getRootNavigator().goBack(true);
            } else {
                LatLng latLng = marker.getPosition();
                if (latLng != null) {
                    // Unlike the other branches, this one neither posts nor navigates back itself.
                    mSearchViewModel.findNearestSurfSpot(latLng);
                }
            }
        }
    }

    @Override protected void onSelectedLocation(CountryStateZone csz) {
        HLog.i("country state zone: " + csz);
    }

    @Override protected void onSelectedSurfSpot(SurfSpot surfSpot) {
        // The same request code lets the caller match this result to its request.
        EventBus.getDefault().post(new AddLocationEvent(mRequestCode, surfSpot, null));
        getRootNavigator().goBack(true);
    }

    @Override protected void onFilterSearchFocus(FilterSearchLayout filterSearchLayout,
        boolean isFocus) {
        super.onFilterSearchFocus(filterSearchLayout, isFocus);
        // Focusing the search in search-everything mode drops any earlier state or zone choice.
        clearFilterIfNeeded();
        mFilterSearchLayout
            .setBackgroundColor(ContextCompat.getColor(getContext(),
                isFocus ? R.color.colorPrimary : android.R.color.transparent));
    }

    //region Guidance

    private void showGuidance() {
      mViewGuideContainer.setVisibility(View.VISIBLE);
    }

    private void hideGuidance() {
      mViewGuideContainer.setVisibility(View.GONE);
    }

    private boolean isGuidanceShown() {
      return mViewGuideContainer.getVisibility() == View.VISIBLE;
    }

    private void markAsGuided() {
      AppUtils.setGuideOnAddLocation(getContext(), true);
    }

    //endregion

    //region OnMarkerDragListener

    @Override
  public void onMarkerDragStart(Marker marker) {
      // Dragging counts as having seen the guide, so the guide is hidden and not shown again.
      hideGuidance();
      markAsGuided();
  }

  @Override
  public void onMarkerDrag(Marker marker) {

  }

  @Override
  public void onMarkerDragEnd(Marker marker) {
    LatLng latLng = marker.getPosition();
    // Only the first drag records a coordinate. Later drags move the marker but leave coordinate
    // unchanged, and its being non-null stops device fixes from moving the marker.
    if (coordinate == null) {
        coordinate = new Coordinate(latLng.latitude, latLng.longitude);
    }
    // In search-everything mode, a manual marker position replaces any state filter.
    clearFilterIfNeeded();
  }

    //endregion

  //region Common Methods

  private void clearFilterIfNeeded() {
      if (isSearchEverything()) {
          mFilterSearchLayout.clearFilter();
      }
  }

  /**
   * Read from the arguments; it drives the filter mode, the filter clearing and the branch taken
   * in selectLocation.
   */
  @Override public boolean isSearchEverything() {
        return searchEverything;
  }

  //endregion
}
