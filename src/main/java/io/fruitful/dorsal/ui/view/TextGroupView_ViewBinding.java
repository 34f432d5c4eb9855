/*
 * Binds a TextGroupView's title, content and icon fields to views found under a source view, and
 * clears them on unbind. Each lookup checks that the view exists and has the expected type.
 * Unbinding twice throws because the target reference is cleared on the first call.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class TextGroupView_ViewBinding implements Unbinder {
  private TextGroupView target;

  public TextGroupView_ViewBinding(TextGroupView target) {
    this(target, target);
  }

  public TextGroupView_ViewBinding(TextGroupView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_text_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_text_content, "field 'mContent'", EditText.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TextGroupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mIcon = null;
  }
}
