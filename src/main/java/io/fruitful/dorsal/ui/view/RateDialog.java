/*
 * A rating-prompt dialog built from the dialog_rate layout. Each of its three buttons stores a
 * different rate type through AppUtils and then dismisses the dialog. The rate-now button also
 * opens the store page for this app's own package name.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.AppUtils;
import io.fruitful.dorsal.common.utils.DC;
import io.fruitful.dorsal.domain.NavigationManager;

public class RateDialog extends AlertDialog {

  @BindView(R.id.rate_image) View mImageView;

  public RateDialog(Context context) {
    super(context, R.style.NoticeDialog);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null);
    setView(view);
    ButterKnife.bind(this, view);
    // The image view's width is set to five times size[0]; for example, a size[0] of 40 gives a
    // width of 200.
    int[] size = DC.getImageSize(context.getResources(), R.drawable.ic_report_marker);
    mImageView.getLayoutParams().width = size[0] * 5;
  }

  @OnClick(R.id.button_rate_now) void onClickButtonRateNow() {
    Context context = getContext();
    // Without a context nothing is recorded and the dialog stays open; the same guard appears in
    // each button handler.
    if (context == null) return;
    NavigationManager.openGooglePlay(context, context.getPackageName());
    // Type 1 is stored only after the store page has been opened.
    AppUtils.setRateType(context, 1);
    this.dismiss();
  }

  @OnClick(R.id.button_rate_later) void onClickButtonRemindLater() {
    Context context = getContext();
    if (context == null) return;
    AppUtils.setRateType(context, 2);
    // Besides storing type 2, the moment of choosing later is saved; this is the only button of
    // the three that records a time.
    AppUtils.saveRateLaterTime(context);
    this.dismiss();
  }

  @OnClick(R.id.button_rate_cancel) void onClickButtonCancel() {
    Context context = getContext();
    if (context == null) return;
    AppUtils.setRateType(context, 3);
    this.dismiss();
  }
}
