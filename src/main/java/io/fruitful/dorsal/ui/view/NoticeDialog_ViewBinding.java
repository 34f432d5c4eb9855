/*
 * Connects a NoticeDialog to its title and message views and sends debounced clicks on its OK
 * button to onClickButtonOK. Unbind clears all of this and throws if run twice.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View view7f0900a5;

  public NoticeDialog_ViewBinding(NoticeDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set there.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onClickButtonOK'");
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonOK();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDialog target = this.target;
    // Clearing target first makes a repeated unbind fail instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;

    // Removing the listener drops the hold it keeps on the dialog through the captured target.
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
  }
}
