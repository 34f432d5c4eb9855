/*
 * Binds ShareApp1Dialog's title and content text views and hooks its cancel and copy buttons to
 * their click methods through debouncing listeners. The buttons are kept in fields so that unbind
 * can detach the listeners and null every reference. unbind works once; a second call throws.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class ShareApp1Dialog_ViewBinding implements Unbinder {
  private ShareApp1Dialog target;

  private View view2131296417;
  private View view2131296419;

  public ShareApp1Dialog_ViewBinding(ShareApp1Dialog target) {
    // Uses the window's decor view as the search root; ShareApp1Dialog itself binds through the
    // two-argument form with its inflated view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareApp1Dialog_ViewBinding(final ShareApp1Dialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view found is not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTvContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClickButtonCancel'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButtonCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_copy, "method 'onClickButtonCopy'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButtonCopy();
      }
    });
  }

  @Override
  public void unbind() {
    ShareApp1Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTitle = null;

    // The listeners are removed before the fields are nulled, since they hold the dialog through
    // target.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
