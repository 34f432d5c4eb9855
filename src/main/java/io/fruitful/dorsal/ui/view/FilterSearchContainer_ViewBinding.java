/*
 * Binds FilterSearchContainer's content container field to a view found by id, and clears it again
 * on unbind.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class FilterSearchContainer_ViewBinding implements Unbinder {
  private FilterSearchContainer target;

  public FilterSearchContainer_ViewBinding(FilterSearchContainer target) {
    // The one-argument form uses the container itself as the root for the id lookup.
    this(target, target);
  }

  public FilterSearchContainer_ViewBinding(FilterSearchContainer target, View source) {
    this.target = target;

    target.mContentContainer = Utils.findRequiredView(source, R.id.recycler_view_search_container, "field 'mContentContainer'");
  }

  @Override
  public void unbind() {
    FilterSearchContainer target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentContainer = null;
  }
}
