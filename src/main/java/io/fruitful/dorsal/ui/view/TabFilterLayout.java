/*
 * A row of three filter tabs (region as State, zone, and location as SurfSpot) that share one
 * FilterPopup and one FilterObject. Tapping a tab tells the listener, resizes the popup and opens
 * it for that tab; zone and location first need the level above to be chosen. Picking a value in
 * the popup writes it into the FilterObject, clears the levels below it, opens the next tab in
 * AUTO mode, notifies the listener and refreshes the tab labels. The public setters follow the
 * same clearing rule but open no popup and notify no one. The popup exists only after
 * onFinishInflate has run outside edit mode.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DimensionCalculator;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;
import io.fruitful.dorsal.ui.model.FilterObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TabFilterLayout extends LinearLayout {

  /**
   * Lets lint restrict annotated int parameters to the three filter constants; the annotation is
   * not kept at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({ FILTER_STATE, FILTER_ZONE, FILTER_LOCATION }) public @interface FilterType {
  }

  /**
   * These values go to the popup and the listener as tab types; the popup listener throws
   * UnsupportedOperationException on any other value.
   */
  public static final int FILTER_STATE = 0;
  public static final int FILTER_ZONE = 1;
  public static final int FILTER_LOCATION = 2;

  @BindView(R.id.text_state) TextView mTextState;
  @BindView(R.id.text_zone) TextView mTextZone;
  @BindView(R.id.text_location) TextView mTextLocation;

  private int mTabStateWidth;
  private int mTabZoneWidth;
  private int mTabLocationWidth;
  private int mDefaultPopupWidth;

  private FilterPopup mFilterPopup;

  /**
   * Holds the current selection; clearFilter and setFilterObject replace it, so outside code
   * holding an old reference stops seeing updates.
   */
  private FilterObject mFilterObject = new FilterObject();

  private OnFilterListener mListener;

  private Mode mode = Mode.MANUAL;    //auto or manual

  /**
   * Called by the popup once a value is picked; value must match type (State, Zone or SurfSpot),
   * or the cast throws ClassCastException.
   */
  private FilterPopup.OnSelectedFilterListener mPopupListener = new FilterPopup.OnSelectedFilterListener() {
    @Override public void onSelected(@FilterType int type, Object value) {
      switch (type) {
        case FILTER_STATE:
          State state = (State) value;
          // A new region clears the zone and location chosen under the previous one.
          mFilterObject.setState(state);
          mFilterObject.setZone(null);
          mFilterObject.setSurfSpot(null);
          // In AUTO mode the zone popup opens before the listener hears of the state change, so
          // onClickFilterListener(FILTER_ZONE) reaches the listener first; if the picked state is
          // null, has id 0 or has no name, the region-first toast shows instead.
          if (mode == Mode.AUTO) {
            onClickTabZone();
          }
          if (mListener != null) {
            mListener.onStateChangeListener(state);
          }
          break;
        case FILTER_ZONE:
          Zone zone = (Zone) value;
          mFilterObject.setZone(zone);
          mFilterObject.setSurfSpot(null);
          if (mode == Mode.AUTO) {
            onClickTabLocation();
          }
          if (mListener != null) {
            mListener.onZoneChangeListener(zone);
          }
          break;
        case FILTER_LOCATION:
          SurfSpot surfSpot = (SurfSpot) value;
          mFilterObject.setSurfSpot(surfSpot);
          if (mListener != null) {
            mListener.onLocationChangeListener(surfSpot);
          }
          break;
        default:
          throw new UnsupportedOperationException();
      }
      // Labels are refreshed last, after any next popup has already been opened.
      ensureSelectedState();
    }
  };

  public TabFilterLayout(Context context) {
    super(context);
  }

  public TabFilterLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    Context context = getContext();
    // In edit mode no popup is created and all widths stay 0.
    if (!isInEditMode()) {
      // Widths come from the screen width reported by DimensionCalculator; for example, 1080 gives
      // 540 for region and zone, 720 for location, and 540 as the starting popup width.
      DimensionCalculator dc = DimensionCalculator.getInstance(context);
      mTabStateWidth = dc.getWidth() / 2;
      mTabZoneWidth = dc.getWidth() / 2;
      mTabLocationWidth = dc.getWidth() * 2 / 3;
      mDefaultPopupWidth = DimensionCalculator.getInstance(context).getWidth() / 2;
      mFilterPopup = new FilterPopup(context);
      mFilterPopup.setPopupListener(mPopupListener);
      mFilterPopup.setWidth(mDefaultPopupWidth);
      mFilterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  /**
   * Runs before the guard checks in the zone and location handlers, so the listener hears a tap
   * even when the popup then stays closed.
   */
  private void performTabClickListener(int type) {
    if (mListener != null) {
      mListener.onClickFilterListener(type);
    }
  }

  @OnClick(R.id.text_state_container) void onClickTabState() {
    performTabClickListener(FILTER_STATE);
    mFilterPopup.setWidth(mTabStateWidth);
    mFilterPopup.showAsPopup(mTextState, FILTER_STATE, mFilterObject);
  }

  @OnClick(R.id.text_zone_container) void onClickTabZone() {
    performTabClickListener(FILTER_ZONE);
    mFilterPopup.setWidth(mTabZoneWidth);
    // A zone choice needs a region with a non-zero id and a non-empty name; otherwise a toast asks
    // for a region and no popup opens, although the popup width has already been changed.
    if (mFilterObject.getState() == null || mFilterObject.getState().getId() == 0 || TextUtils.isEmpty(
        mFilterObject.getStateName())) {
      Toast.makeText(getContext(), R.string.select_region_first, Toast.LENGTH_SHORT).show();
      return;
    }
    mFilterPopup.showAsPopup(mTextZone, FILTER_ZONE, mFilterObject);
  }

  @OnClick(R.id.text_location_container) void onClickTabLocation() {
    performTabClickListener(FILTER_LOCATION);
    mFilterPopup.setWidth(mTabLocationWidth);
    // The same guard one level down: a location choice needs a zone with a non-zero id and a
    // non-empty name.
    if (mFilterObject.getZone() == null || mFilterObject.getZone().getId() == 0 || TextUtils.isEmpty(
        mFilterObject.getZoneName())) {
      Toast.makeText(getContext(), R.string.select_zone_first, Toast.LENGTH_SHORT).show();
      return;
    }
    mFilterPopup.showAsPopup(mTextLocation, FILTER_LOCATION, mFilterObject);
  }

  /**
   * Returns the live object, not a copy; changing it changes what the popups and the labels use.
   */
  public FilterObject getFilterObject() {
    return mFilterObject;
  }

  /**
   * Labels are not refreshed here; they update on the next popup pick, setter call or clearFilter.
   */
  public void setFilterObject(FilterObject filterObject) {
    this.mFilterObject = filterObject;
  }

  /**
   * Sets the region from code; it clears zone and location like a popup pick, but opens no popup
   * and does not call the listener.
   */
  public void setState(State state) {
    mFilterObject.setState(state);
    mFilterObject.setZone(null);
    mFilterObject.setSurfSpot(null);
    ensureSelectedState();
  }

  public void setZone(Zone zone) {
    mFilterObject.setZone(zone);
    mFilterObject.setSurfSpot(null);
    ensureSelectedState();
  }

  public void setLocation(SurfSpot surfSpot) {
    mFilterObject.setSurfSpot(surfSpot);
    ensureSelectedState();
  }

  /**
   * Forwarded to the popup, which must already have been created in onFinishInflate.
   */
  public void setAddAll(boolean addAll) {
    mFilterPopup.setAddAll(addAll);
  }

  private void ensureSelectedState() {
    // Each tab counts as selected when its name is non-empty; a selected tab shows that name,
    // otherwise the string resource for its level.
    boolean stateSelected = !TextUtils.isEmpty(mFilterObject.getStateName());
    mTextState.setSelected(stateSelected);
    mTextState.setText(stateSelected ? mFilterObject.getStateName()
        : getResources().getString(R.string.region));
    boolean zoneSelected = !TextUtils.isEmpty(mFilterObject.getZoneName());
    mTextZone.setSelected(zoneSelected);
    mTextZone.setText(zoneSelected ? mFilterObject.getZoneName()
        : getResources().getString(R.string.zone));
    boolean locationSelected = !TextUtils.isEmpty(mFilterObject.getSurfSpotName());
    mTextLocation.setSelected(locationSelected);
    mTextLocation.setText(locationSelected ? mFilterObject.getSurfSpotName()
        : getResources().getString(R.string.location));
  }

  public void setFilterListener(OnFilterListener listener) {
    this.mListener = listener;
  }

  /**
   * Replaces the object rather than resetting it, so every tab falls back to its default label.
   */
  public void clearFilter() {
    mFilterObject = new FilterObject();
    ensureSelectedState();
  }

  /**
   * AUTO makes each popup pick cascade into the next tab's popup; MANUAL, the default, leaves that
   * step to the user.
   */
  public void setTabMode(Mode mode) {
    this.mode = mode;
  }

  /**
   * The change callbacks come from the popup listener and onClickFilterListener from tab taps; the
   * public setters and clearFilter call none of them.
   */
  public interface OnFilterListener {

    void onStateChangeListener(State state);

    void onZoneChangeListener(Zone zone);

    void onLocationChangeListener(SurfSpot surfSpot);

    void onClickFilterListener(int tabPosition);
  }

  public enum Mode {
    MANUAL, AUTO
  }
}
