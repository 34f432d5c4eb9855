/*
 * Connects a TabFilterLayout to views found under a source view. The constructor stores three
 * TextViews into the layout's fields and gives three container views click listeners that call the
 * layout's state, zone and location tab handlers. The containers are kept in fields so that unbind
 * can detach their listeners and null every reference. After unbind the binding cannot be used
 * again.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class TabFilterLayout_ViewBinding implements Unbinder {
  private TabFilterLayout target;

  private View textStateContainer;

  private View textZoneContainer;

  private View textLocationContainer;

  /**
   * Uses the layout itself as the root to search, for when the views are its own children.
   */
  public TabFilterLayout_ViewBinding(TabFilterLayout target) {
    this(target, target);
  }

  public TabFilterLayout_ViewBinding(final TabFilterLayout target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is absent from the source hierarchy or the
    // view is not a TextView, rather than leaving a null field.
    target.mTextState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'mTextState'", TextView.class);
    target.mTextZone = Utils.findRequiredViewAsType(source, R.id.text_zone, "field 'mTextZone'", TextView.class);
    target.mTextLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'mTextLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_state_container, "method 'onClickTabState'");
    textStateContainer = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap runs the tab
    // handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabState();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_zone_container, "method 'onClickTabZone'");
    textZoneContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_location_container, "method 'onClickTabLocation'");
    textLocationContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabLocation();
      }
    });
  }

  @Override
  public void unbind() {
    TabFilterLayout target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextState = null;
    target.mTextZone = null;
    target.mTextLocation = null;

    // Removing the listeners matters because each anonymous listener holds the layout and would
    // keep it reachable through the container views.
    textStateContainer.setOnClickListener(null);
    textStateContainer = null;
    textZoneContainer.setOnClickListener(null);
    textZoneContainer = null;
    textLocationContainer.setOnClickListener(null);
    textLocationContainer = null;
  }
}
