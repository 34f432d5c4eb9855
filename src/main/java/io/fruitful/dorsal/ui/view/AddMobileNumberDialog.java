/*
 * Dialog that asks for a mobile number, validates it and hands it on through a listener or an
 * Observable. The constructor inflates the layout and binds the title and input views with
 * ButterKnife, and the submit handler checks the text before notifying and dismissing.
 * addPhoneNumber shows the dialog and, on subscription, installs the submit and dismiss listeners
 * that feed the subscriber, then removes them on unsubscribe.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.Validator;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class AddMobileNumberDialog extends AlertDialog{

  @BindView(R.id.text_title) TextView mTitle;
  @BindView(R.id.text_content) EditText mContent;

  /**
   * ButterKnife.bind must follow inflation, because mTitle and mContent stay null until then and
   * the setTitle and setMessage overrides use them.
   */
  public AddMobileNumberDialog(Context context) {
    super(context, R.style.NoticeDialog);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_mobile_number, null);
    setView(view);
    ButterKnife.bind(this, view);
  }

  /**
   * These overrides write into the inflated title and input views instead of the AlertDialog's own
   * title and message areas.
   */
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


  @OnClick(R.id.button_cancel) void onClickButtonCancel() {
    dismiss();
  }

  /**
   * Empty input is checked before the format check, so "" shows mobile_number_null rather than
   * mobile_number_invalid. On either error the dialog stays open with focus back on the field.
   */
  @OnClick(R.id.button_submit) void onClickButtonSubmit() {
    String phone = mContent.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      DialogUtils.showNoticeDialog(getContext(), R.string.oops, R.string.mobile_number_null);
      mContent.requestFocus();
    } else if (!Validator.validPhoneNumber(phone)) {
      DialogUtils.showNoticeDialog(getContext(), R.string.oops, R.string.mobile_number_invalid);
      mContent.requestFocus();
    } else {
      if (mListener != null) {
        mListener.onButtonSubmitClick(phone);
      }
      dismiss();
    }
  }

  public interface OnClickSubmitListener {
    void onButtonSubmitClick(CharSequence phone);
  }

  private OnClickSubmitListener mListener;

  public void setClickSubmitListener(OnClickSubmitListener listener) {
    this.mListener = listener;
  }

  /**
   * Shows the dialog at once, but the listeners are attached only when the returned Observable is
   * subscribed. The stream never completes.
   */
  public Observable<CharSequence> addPhoneNumber() {
    if (!isShowing()) {
      show();
    }
    return Observable.create(new ButtonOnSubscribe());
  }

  /**
   * Replaces any listener set through setClickSubmitListener, and a second subscription overwrites
   * the first's. A valid submit emits the phone and then, because it dismisses, also emits null.
   * Cancel emits only null.
   */
  class ButtonOnSubscribe implements Observable.OnSubscribe<CharSequence> {

    @Override
    public void call(final Subscriber<? super CharSequence> subscriber) {
      OnClickSubmitListener listener = new OnClickSubmitListener() {
        @Override public void onButtonSubmitClick(CharSequence phone) {
          subscriber.onNext(phone);
        }
      };

      setClickSubmitListener(listener);

      OnDismissListener dismissListener = new OnDismissListener() {
        @Override public void onDismiss(DialogInterface dialogInterface) {
          subscriber.onNext(null);
        }
      };

      setOnDismissListener(dismissListener);

      // Clear the dialog's listeners when the subscriber unsubscribes.
      subscriber.add(new MainThreadSubscription() {
        @Override protected void onUnsubscribe() {
          setClickSubmitListener(null);
          setOnDismissListener(null);
        }
      });
    }
  }
}
