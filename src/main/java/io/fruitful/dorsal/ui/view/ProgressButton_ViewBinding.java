/*
 * Looks up the ProgressButton's two child views by id and stores them into its fields, then clears
 * those fields again on unbind.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class ProgressButton_ViewBinding implements Unbinder {
  private ProgressButton target;

  public ProgressButton_ViewBinding(ProgressButton target) {
    // The button is its own root view, so the lookup starts from it.
    this(target, target);
  }

  public ProgressButton_ViewBinding(ProgressButton target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing under source, naming the field in the message.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressView'");
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressButton target = this.target;
    // A second unbind call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.mText = null;
  }
}
