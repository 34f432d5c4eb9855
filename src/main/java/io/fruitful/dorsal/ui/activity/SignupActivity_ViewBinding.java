/*
 * Binds SignupActivity's views into its fields by ID and attaches the Done-key listener to the
 * retype field, and unbind undoes both. The one-argument constructor searches the window's whole
 * decor view. Each lookup throws if the ID is missing or the view has the wrong type. The retype
 * view is also kept in view7f09011b so that unbind can remove its listener.
 */
package io.fruitful.dorsal.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.ProgressButton;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  private View view7f09011b;

  public SignupActivity_ViewBinding(SignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // Looked up once and cast separately, because the same view serves both a field and the
    // editor-action method.
    View view = Utils.findRequiredView(source, R.id.edt_password_retype, "field 'edtPasswordRetype' and method 'onEditorActionPassword'");
    target.edtPasswordRetype = Utils.castView(view, R.id.edt_password_retype, "field 'edtPasswordRetype'", EditText.class);
    view7f09011b = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Casts the TextView back to EditText and returns the activity's answer as the listener's
        // handled flag.
        return target.onEditorActionPassword(Utils.castParam(p0, "onEditorAction", 0, "onEditorActionPassword", 0, EditText.class), p1, p2);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_signup, "field 'ivAvatar'", ImageView.class);
    target.btnSignup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btnSignup'", ProgressButton.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'btnBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtPasswordRetype = null;
    target.ivAvatar = null;
    target.btnSignup = null;
    target.btnBack = null;

    ((TextView) view7f09011b).setOnEditorActionListener(null);
    view7f09011b = null;
  }
}
