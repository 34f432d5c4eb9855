/*
 * Binds FilterPopup's container and indicator fields to views found by id under a given root, and
 * nulls them again on unbind. The required lookups fail when a view is missing or has the wrong
 * type, and unbind works once only.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class FilterPopup_ViewBinding implements Unbinder {
  private FilterPopup target;

  public FilterPopup_ViewBinding(FilterPopup target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'mContainer'", FrameLayout.class);
    target.mIndicator = Utils.findRequiredView(source, R.id.tooltip_indicator, "field 'mIndicator'");
  }

  @Override
  public void unbind() {
    FilterPopup target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mIndicator = null;
  }
}
