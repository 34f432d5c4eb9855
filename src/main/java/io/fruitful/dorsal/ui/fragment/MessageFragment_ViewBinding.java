/*
 * ButterKnife binding for MessageFragment. The constructor finds the toolbar, send button and text
 * field by id and attaches a TextWatcher that forwards each text change to the fragment's
 * onTextChanged. unbind nulls the fields and detaches that watcher.
 */
package io.fruitful.dorsal.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept separately from the fragment's field so unbind can still reach the view after nulling
   * target.editText.
   */
  private View editTextView;

  /**
   * Kept so that unbind removes exactly this watcher instance from the view.
   */
  private TextWatcher editTextWatcher;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    View view;
    // The view is found and cast in two steps so the uncast view can be kept in editTextView for
    // detaching the watcher later.
    target.editText = Utils.castView(view = Utils.findRequiredView(source, R.id.editText, "field 'editText' and method 'onTextChanged'"), R.id.editText, "field 'editText'", EditText.class);
    editTextView = view;
    // Only onTextChanged is forwarded, and its arguments are ignored because the fragment reads
    // the field's text itself.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Bindings can be cleared once. A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnSend = null;
    target.editText = null;

    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    // Dropped after removal, so the watcher no longer holds the fragment.
    editTextWatcher = null;
    editTextView = null;
  }
}
