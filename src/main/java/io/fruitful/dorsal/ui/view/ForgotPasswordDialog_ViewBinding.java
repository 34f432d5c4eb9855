/*
 * Connects a ForgotPasswordDialog to its views. It fills the email field and sends clicks on the
 * reset and cancel buttons to the dialog's handlers. Unbind reverses this once and throws if
 * called again.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class ForgotPasswordDialog_ViewBinding implements Unbinder {
  private ForgotPasswordDialog target;

  private View view7f0900aa;

  private View view7f0900a1;

  public ForgotPasswordDialog_ViewBinding(ForgotPasswordDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be in its window
    // for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordDialog_ViewBinding(final ForgotPasswordDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an error if the id is missing or the view found is not an EditText.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_reset, "method 'onResetClick'");
    view7f0900aa = view;
    // Debounced, so taps arriving before the first has been handled are dropped, and the reset
    // listener is not told twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClickButtonCancel'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;

    // Detaching the listeners drops the hold their anonymous classes keep on target.
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
