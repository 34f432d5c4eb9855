/*
 * Wires RateDialog's image view and its three buttons. The constructor finds each required view,
 * stores the image view into the dialog, and hooks each button to its click method through a
 * debouncing listener. It keeps the buttons in fields so that unbind can detach them. unbind may
 * run once; it clears the listeners, the fields and its reference to the dialog.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  private View view2131296425;
  private View view2131296424;
  private View view2131296423;

  public RateDialog_ViewBinding(RateDialog target) {
    // Uses the window's decor view as the search root; RateDialog itself binds with its inflated
    // view, which goes through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredView(source, R.id.rate_image, "field 'mImageView'");
    view = Utils.findRequiredView(source, R.id.button_rate_now, "method 'onClickButtonRateNow'");
    view2131296425 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it is re-enabled, so a
    // quick double tap calls the dialog method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButtonRateNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rate_later, "method 'onClickButtonRemindLater'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButtonRemindLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rate_cancel, "method 'onClickButtonCancel'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButtonCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    // Removing the listeners drops the anonymous classes that hold the dialog through target;
    // after that, the stored views are nulled.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
