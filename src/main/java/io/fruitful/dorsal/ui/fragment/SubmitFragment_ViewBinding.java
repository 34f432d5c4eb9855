/*
 * Connects SubmitFragment's view fields to views in the inflated layout by resource id, using
 * ButterKnife, and releases them on unbind. The constructor first lets
 * MapSearchFragment_ViewBinding bind the fields it handles, then looks up this screen's ten views.
 * Each lookup is required, so a missing id or a view of the wrong class fails at bind time with a
 * message naming the field. unbind clears this class's fields first and then calls the parent's
 * unbind, the reverse of the binding order.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.LockableScrollView;
import io.fruitful.dorsal.ui.view.TextGroupView;

public class SubmitFragment_ViewBinding extends MapSearchFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private SubmitFragment target;

  public SubmitFragment_ViewBinding(SubmitFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Looked up without a type, so the map container stays a plain View and is never cast.
    target.mMapContainer = Utils.findRequiredView(source, R.id.map_view, "field 'mMapContainer'");
    target.mFilterSearchLayout = Utils.findRequiredViewAsType(source, R.id.filter_search_layout, "field 'mFilterSearchLayout'", FilterSearchLayout.class);
    target.mRecyclerViewMedias = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerViewMedias'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", LockableScrollView.class);
    target.mTextSharkLength = Utils.findRequiredViewAsType(source, R.id.text_group_shark_length, "field 'mTextSharkLength'", TextGroupView.class);
    target.mTextDistanceFromShore = Utils.findRequiredViewAsType(source, R.id.text_group_distance_from_shore, "field 'mTextDistanceFromShore'", TextGroupView.class);
    target.mTextWeather = Utils.findRequiredViewAsType(source, R.id.text_group_weather, "field 'mTextWeather'", TextGroupView.class);
    target.mTextComment = Utils.findRequiredViewAsType(source, R.id.text_group_comment, "field 'mTextComment'", TextGroupView.class);
    target.mTextStateOfSea = Utils.findRequiredViewAsType(source, R.id.text_group_state_of_sea, "field 'mTextStateOfSea'", TextGroupView.class);
  }

  @Override
  public void unbind() {
    SubmitFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMapContainer = null;
    target.mFilterSearchLayout = null;
    target.mRecyclerViewMedias = null;
    target.mScrollView = null;
    target.mTextSharkLength = null;
    target.mTextDistanceFromShore = null;
    target.mTextWeather = null;
    target.mTextComment = null;
    target.mTextStateOfSea = null;

    // The parent clears its own fields last and runs its own already-cleared check independently.
    super.unbind();
  }
}
