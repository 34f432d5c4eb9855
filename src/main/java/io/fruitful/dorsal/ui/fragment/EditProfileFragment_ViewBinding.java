/*
 * Connects the twelve @BindView fields of an EditProfileFragment to views found by id under a root
 * view, and clears them on unbind. All lookups happen in the constructor. A missing id, or a view
 * that is not of the field's declared type, makes findRequiredViewAsType throw with the quoted
 * field name. EditProfileFragment calls ButterKnife.bind with the data-binding root, so every id
 * here must exist in that inflated layout.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvDob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tvDob'", TextView.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", EditText.class);
    // btnChangePassword is looked up as a TextView, matching its field type, so the view behind
    // btn_change_pass only needs to be some TextView.
    target.btnChangePassword = Utils.findRequiredViewAsType(source, R.id.btn_change_pass, "field 'btnChangePassword'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btn_choose_photo, "field 'btnCamera'", ImageButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.btnDeleteAccount = Utils.findRequiredViewAsType(source, R.id.btn_delete_account, "field 'btnDeleteAccount'", Button.class);
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // A binding can be unbound only once. The target is cleared before the fields, so a repeat
    // call fails here rather than touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Every field set in the constructor is nulled, so the fragment keeps no view references after
    // unbind.
    target.mToolbar = null;
    target.edtName = null;
    target.tvEmail = null;
    target.edtPhone = null;
    target.tvDob = null;
    target.edtLocation = null;
    target.btnChangePassword = null;
    target.ivAvatar = null;
    target.ivBackground = null;
    target.btnCamera = null;
    target.scrollView = null;
    target.btnDeleteAccount = null;
  }
}
