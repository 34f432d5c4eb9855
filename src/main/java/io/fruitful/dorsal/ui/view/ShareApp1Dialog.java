/*
 * A dialog built from the dialog_share_app1 layout, with settable title and content text and two
 * buttons. Cancel just dismisses the dialog. Copy puts the shown content on the clipboard and
 * notifies the listener. The listener is optional and set after construction, and it also decides
 * whether the copy happens.
 */
package io.fruitful.dorsal.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.fruitful.dorsal.R;

public class ShareApp1Dialog extends AlertDialog {

  @BindView(R.id.text_content) TextView mTvContent;

  @BindView(R.id.text_title) TextView mTvTitle;

  private OnButtonClickShareApp1Dialog mListener;

  public ShareApp1Dialog(Context context) {
    super(context, R.style.NoticeDialog);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_app1, null);
    setView(view);
    ButterKnife.bind(this, view);
  }

  public void setContent(String content) {
    mTvContent.setText(content);
  }

  /**
   * This String overload writes into the layout's title view; for String arguments it is chosen
   * over the dialog's own setTitle(CharSequence).
   */
  public void setTitle(String title) {
    mTvTitle.setText(title);
  }

  @OnClick(R.id.button_cancel) void onClickButtonCancel() {
    this.dismiss();
  }

  @OnClick(R.id.button_copy) void onClickButtonCopy() {
    // With no listener set, nothing is copied; the dialog is dismissed in both cases.
    if (mListener != null) {
      ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
      // The clip takes whatever the content view shows at click time, that is, the text from the
      // latest setContent call.
      ClipData clip = ClipData.newPlainText("facebook_share", mTvContent.getText().toString());
      clipboard.setPrimaryClip(clip);
      mListener.onButtonCopyClick();
    }
    this.dismiss();
  }

  public void setOnButtonClickShareApp1Dialog(OnButtonClickShareApp1Dialog listener) {
    mListener = listener;
  }

  public interface OnButtonClickShareApp1Dialog {
    void onButtonCopyClick();
  }
}
