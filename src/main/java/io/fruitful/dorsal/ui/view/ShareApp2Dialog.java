/*
 * A non-cancelable notice dialog built from the dialog_share_app2 layout; its single OK button
 * notifies an optional listener and then dismisses.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.fruitful.dorsal.R;

public class ShareApp2Dialog extends AlertDialog {

  private OnButtonClickShareApp2Dialog mListener;

  public ShareApp2Dialog(Context context) {
    super(context, R.style.NoticeDialog);
    // Back press and touches outside do not close it, so the OK button is the user's way out.
    setCancelable(false);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_app2, null);
    setView(view);
    ButterKnife.bind(this, view);
  }

  @OnClick(R.id.button_ok) void onClickButtonOK() {
    // The listener runs before dismiss; with none set, the dialog just closes.
    if (mListener != null) {
      mListener.onButtonOKClick();
    }
    this.dismiss();
  }

  public void setOnButtonClickShareApp2Dialog(OnButtonClickShareApp2Dialog listener) {
    mListener = listener;
  }

  public interface OnButtonClickShareApp2Dialog {
    void onButtonOKClick();
  }
}
