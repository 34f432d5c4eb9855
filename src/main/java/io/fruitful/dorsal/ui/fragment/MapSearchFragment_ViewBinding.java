/*
 * ButterKnife binding for MapSearchFragment. The constructor looks up the sliding panel, the
 * filter search layout and the search list by id in the given view and stores them in the
 * fragment's fields. unbind nulls those fields again.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.SlidingLayout;

public class MapSearchFragment_ViewBinding implements Unbinder {
  private MapSearchFragment target;

  public MapSearchFragment_ViewBinding(MapSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingLayout'", SlidingLayout.class);
    target.mFilterSearchLayout = Utils.findRequiredViewAsType(source, R.id.filter_search_layout, "field 'mFilterSearchLayout'", FilterSearchLayout.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapSearchFragment target = this.target;
    // Bindings can be cleared once. A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingLayout = null;
    target.mFilterSearchLayout = null;
    target.mRecyclerViewSearch = null;
  }
}
