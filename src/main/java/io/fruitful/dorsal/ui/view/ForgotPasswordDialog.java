/*
 * Shows a dialog with an email field and two buttons. Reset hands the typed email to the caller's
 * listener. Both buttons hide the keyboard and close the dialog.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.Utils;

public class ForgotPasswordDialog extends AlertDialog {

  @BindView(R.id.et_email)
  EditText mEtEmail;

  private OnClickListener mListener;

  public ForgotPasswordDialog(Context context, OnClickListener onClickListener) {
    super(context, R.style.NoticeDialog);
    LayoutInflater inflater = LayoutInflater.from(context);
    // The layout is inflated without a parent and handed to setView. Binding to it fills mEtEmail
    // and hooks up both buttons.
    View view = inflater.inflate(R.layout.dialog_forgot_password, null);
    setView(view);
    ButterKnife.bind(this, view);
    mListener = onClickListener;
  }

  @OnClick(R.id.button_reset)
  void onResetClick() {
    // A null listener is allowed and the dialog still closes. The text is passed exactly as typed
    // and may be empty.
    if (mListener != null) {
      mListener.onClick(mEtEmail.getText().toString());
    }
    Utils.hideKeyBoard(getContext(), mEtEmail);
    dismiss();
  }

  @OnClick(R.id.button_cancel)
  void onClickButtonCancel() {
    Utils.hideKeyBoard(getContext(), mEtEmail);
    dismiss();
  }

  public interface OnClickListener {

    void onClick(String email);
  }
}
