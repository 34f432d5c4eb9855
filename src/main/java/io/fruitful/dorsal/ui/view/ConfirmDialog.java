/*
 * Confirmation dialog with a custom title, message and confirm-button label, wired by ButterKnife
 * to cancel and confirm handlers. Confirm notifies an optional listener and then dismisses, while
 * cancel only dismisses. confirm() shows the dialog and returns an Observable whose subscription
 * attaches the confirm and dismiss listeners and detaches them on unsubscribe.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.fruitful.dorsal.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class ConfirmDialog extends AlertDialog{

  @BindView(R.id.text_title) TextView mTitle;
  @BindView(R.id.text_content) TextView mContent;
  @BindView(R.id.button_confirm) Button mBtnConfirm;

  public ConfirmDialog(Context context) {
    super(context, R.style.NoticeDialog);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
    setView(view);
    ButterKnife.bind(this, view);
  }

  @Override public void setTitle(CharSequence title) {
    mTitle.setText(title);
  }

  @Override public void setTitle(int titleId) {
    mTitle.setText(titleId);
  }

  @Override public void setMessage(CharSequence message) {
    mContent.setText(message);
  }

  public void setMessage(int messageId) {
    mContent.setText(messageId);
  }

  public void setPositiveLabel(CharSequence message) {
    mBtnConfirm.setText(message);
  }

  public void setPositiveLabel(int messageResId) {
    mBtnConfirm.setText(messageResId);
  }

  @OnClick(R.id.button_cancel) void onClickButtonCancel() {
    dismiss();
  }

  /**
   * The listener runs before dismiss, so a subscriber from confirm() gets true followed by false
   * from the dismiss listener.
   */
  @OnClick(R.id.button_confirm) void onClickButtonConfirm() {
    if (mListener != null) {
      mListener.onConfirmClick();
    }
    dismiss();
  }

  public interface OnConfirmClickListener {
    void onConfirmClick();
  }

  private OnConfirmClickListener mListener;

  public void setOnConfirmClickListener(OnConfirmClickListener listener) {
    this.mListener = listener;
  }

  /**
   * Shows the dialog now and returns a stream that never completes. Callers should act on the
   * first value, since a confirm yields true then false and a cancel yields only false.
   */
  public Observable<Boolean> confirm() {
    if (!isShowing()) {
      show();
    }
    return Observable.create(new ButtonOnSubscribe());
  }

  /**
   * Overwrites any listener set through setOnConfirmClickListener or setOnDismissListener, so only
   * the latest subscription receives values.
   */
  class ButtonOnSubscribe implements Observable.OnSubscribe<Boolean> {

    @Override public void call(final Subscriber<? super Boolean> subscriber) {
      OnConfirmClickListener listener = new OnConfirmClickListener() {
        @Override
        public void onConfirmClick() {
          subscriber.onNext(true);
        }
      };

      setOnConfirmClickListener(listener);

      DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override public void onDismiss(DialogInterface dialogInterface) {
          subscriber.onNext(false);
        }
      };

      setOnDismissListener(dismissListener);

      // Clear the dialog's listeners when the subscriber unsubscribes.
      subscriber.add(new MainThreadSubscription() {
        @Override protected void onUnsubscribe() {
          setOnConfirmClickListener(null);
          setOnDismissListener(null);
        }
      });
    }
  }
}
