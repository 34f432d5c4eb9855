/*
 * ButterKnife binding for AddMobileNumberDialog that finds its title and input views and routes
 * the cancel and submit button clicks to the dialog's handlers. unbind clears the fields and click
 * listeners so the dialog and its views can be released.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class AddMobileNumberDialog_ViewBinding implements Unbinder {
  private AddMobileNumberDialog target;

  private View viewCancel;
  private View viewSubmit;

  public AddMobileNumberDialog_ViewBinding(AddMobileNumberDialog target) {
    // Without a given root, views are looked up from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted field or method name if the layout lacks the id.
   */
  public AddMobileNumberDialog_ViewBinding(final AddMobileNumberDialog target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClickButtonCancel'");
    viewCancel = view;
    // The debouncing listener drops clicks that come too close together, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onClickButtonSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    AddMobileNumberDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
