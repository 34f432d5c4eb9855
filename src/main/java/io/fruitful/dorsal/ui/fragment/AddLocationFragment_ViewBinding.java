/*
 * Looks up each view that AddLocationFragment binds by id and assigns it to the matching field,
 * after the superclass has bound its own fields. unbind clears this class's fields first and then
 * lets the superclass clear its own.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;

public class AddLocationFragment_ViewBinding extends MapSearchFragment_ViewBinding {
  private AddLocationFragment target;

  public AddLocationFragment_ViewBinding(AddLocationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups fail with the quoted field name when an id is missing from the layout,
    // instead of leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSlidingLayout = Utils.findRequiredView(source, R.id.sliding_layout, "field 'mSlidingLayout'");
    target.mFilterSearchLayout = Utils.findRequiredViewAsType(source, R.id.filter_search_layout, "field 'mFilterSearchLayout'", FilterSearchLayout.class);
    target.mViewGpsOff = Utils.findRequiredView(source, R.id.view_gps_off, "field 'mViewGpsOff'");
    target.mViewGuideContainer = Utils.findRequiredView(source, R.id.guide_container, "field 'mViewGuideContainer'");
    target.mButtonGotIt = Utils.findRequiredView(source, R.id.bt_got_it, "field 'mButtonGotIt'");
  }

  @Override
  public void unbind() {
    AddLocationFragment target = this.target;
    // A second unbind throws rather than running twice, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSlidingLayout = null;
    target.mFilterSearchLayout = null;
    target.mViewGpsOff = null;
    target.mViewGuideContainer = null;
    target.mButtonGotIt = null;

    super.unbind();
  }
}
