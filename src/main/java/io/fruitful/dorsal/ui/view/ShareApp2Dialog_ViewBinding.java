/*
 * Hooks ShareApp2Dialog's OK button to onClickButtonOK through a debouncing listener and keeps the
 * button so that unbind can detach it; no fields are injected into the dialog.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class ShareApp2Dialog_ViewBinding implements Unbinder {
  private ShareApp2Dialog target;

  private View view2131296421;

  public ShareApp2Dialog_ViewBinding(ShareApp2Dialog target) {
    // Searches from the window's decor view; the dialog's own binding passes its inflated view to
    // the two-argument form.
    this(target, target.getWindow().getDecorView());
  }

  public ShareApp2Dialog_ViewBinding(final ShareApp2Dialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onClickButtonOK'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButtonOK();
      }
    });
  }

  @Override
  public void unbind() {
    ShareApp2Dialog target = this.target;
    // Throws when unbind is repeated, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous class that holds the dialog.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
