/*
 * Connects a ChangePasswordFragment's two buttons and three password fields to views found by id
 * under a given root view, and clears them again on unbind. The constructor does every lookup at
 * once. If an id is missing or a view has the wrong type, findRequiredViewAsType throws, with the
 * quoted field name in its message.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    target.mBtnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'mBtnDone'", Button.class);
    target.mEdtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'mEdtOldPassword'", EditText.class);
    target.mEdtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'mEdtNewPassword'", EditText.class);
    target.mEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'mEdtConfirmPassword'", EditText.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A binding can be unbound only once. The target reference is cleared before the fields, so a
    // second call fails here and does not touch the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mBtnDone = null;
    target.mEdtOldPassword = null;
    target.mEdtNewPassword = null;
    target.mEdtConfirmPassword = null;
    target.mBtnBack = null;
  }
}
