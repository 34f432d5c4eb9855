/*
 * ButterKnife binding for ConfirmDialog that fills the title, message and confirm-button fields
 * and attaches debounced click handlers to the confirm and cancel buttons. unbind reverses all of
 * this and can be called only once.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View viewConfirm;
  private View viewCancel;

  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mContent'", TextView.class);
    View view;
    // One lookup serves both the mBtnConfirm field and the click handler, so the error message
    // names both.
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'mBtnConfirm' and method 'onClickButtonConfirm'");
    // castView fails with the quoted field name if the view under button_confirm is not a Button.
    target.mBtnConfirm = Utils.castView(view, R.id.button_confirm, "field 'mBtnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClickButtonCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mBtnConfirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
