/*
 * A styled alert with a title, a message and an OK button. The title and message setters write
 * into its own inflated text views. OK calls an optional listener and then closes the dialog.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.fruitful.dorsal.R;

public class NoticeDialog extends AlertDialog {

  @BindView(R.id.text_title)
  TextView mTitle;
  @BindView(R.id.text_content)
  TextView mContent;

  private OnButtonClickNoticeDialog mListener;

  public NoticeDialog(Context context) {
    super(context, R.style.NoticeDialog);
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.dialog_notice, null);
    setView(view);
    // Binding here fills mTitle and mContent, which the setters below need to be non-null.
    ButterKnife.bind(this, view);
  }

  /**
   * Overridden so the text goes to the custom layout's title view instead of the standard dialog
   * title.
   */
  @Override
  public void setTitle(CharSequence title) {
    mTitle.setText(title);
  }

  @Override
  public void setTitle(int resId) {
    mTitle.setText(resId);
  }

  @Override
  public void setMessage(CharSequence message) {
    mContent.setText(message);
  }

  public void setMessage(int resId) {
    mContent.setText(resId);
  }

  @OnClick(R.id.button_ok)
  void onClickButtonOK() {
    // Without a listener, OK only closes the dialog.
    if (mListener != null) {
      mListener.onButtonClick();
    }
    dismiss();
  }

  public void setOnButtonClickNoticeDialog(OnButtonClickNoticeDialog listener) {
    mListener = listener;
  }

  public interface OnButtonClickNoticeDialog {

    void onButtonClick();
  }
}
