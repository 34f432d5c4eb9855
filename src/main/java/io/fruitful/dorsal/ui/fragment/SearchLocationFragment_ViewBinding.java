package io.fruitful.dorsal.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.SlidingLayout;

public class SearchLocationFragment_ViewBinding implements Unbinder {
  private SearchLocationFragment target;

  public SearchLocationFragment_ViewBinding(SearchLocationFragment target, View source) {
    this.target = target;

    // Each view is required. A missing id or a wrong view type makes the lookup throw.
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingLayout'", SlidingLayout.class);
    target.mFilterSearchLayout = Utils.findRequiredViewAsType(source, R.id.filter_search_layout, "field 'mFilterSearchLayout'", FilterSearchLayout.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchLocationFragment target = this.target;
    // unbind works once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the fragment does not hold them after unbind.
    target.mSlidingLayout = null;
    target.mFilterSearchLayout = null;
    target.mRecyclerViewSearch = null;
  }
}
