/*
 * Links SettingFragment's view fields to the views of an inflated layout and later clears them.
 * The constructor looks up each view by id with findRequiredViewAsType, which raises an error
 * naming the field if the id is missing or the view has another type. unbind sets every field back
 * to null and may be called only once.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a second call.
   */
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // The description string is used only in the error raised when a view cannot be found or cast.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSeekBarDistance = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBarDistance'", SeekBar.class);
    target.mSwitchShowOfficialOnly = Utils.findRequiredViewAsType(source, R.id.switch_show_official_only, "field 'mSwitchShowOfficialOnly'", SwitchCompat.class);
    target.mSwitchReceiveNotification = Utils.findRequiredViewAsType(source, R.id.switch_receive_notification, "field 'mSwitchReceiveNotification'", SwitchCompat.class);
    target.mCbLanguageEn = Utils.findRequiredViewAsType(source, R.id.cb_lang_en, "field 'mCbLanguageEn'", CheckBox.class);
    target.mCbLanguageFr = Utils.findRequiredViewAsType(source, R.id.cb_lang_fr, "field 'mCbLanguageFr'", CheckBox.class);
    target.mCbOfficialOnly = Utils.findRequiredViewAsType(source, R.id.cb_official_only, "field 'mCbOfficialOnly'", CheckBox.class);
    target.mCbAllAlert = Utils.findRequiredViewAsType(source, R.id.cb_all_alert, "field 'mCbAllAlert'", CheckBox.class);
    target.mCbAroundGps = Utils.findRequiredViewAsType(source, R.id.cb_around_gps, "field 'mCbAroundGps'", CheckBox.class);
    target.mCbAroundFavourite = Utils.findRequiredViewAsType(source, R.id.cb_around_favourite, "field 'mCbAroundFavourite'", CheckBox.class);
    target.mTvAddLocation = Utils.findRequiredViewAsType(source, R.id.tv_add_favourite_location, "field 'mTvAddLocation'", TextView.class);
    target.mBtnChangePassword = Utils.findRequiredViewAsType(source, R.id.btn_change_password, "field 'mBtnChangePassword'", Button.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding keeps no reference to the fragment
    // afterwards.
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSeekBarDistance = null;
    target.mSwitchShowOfficialOnly = null;
    target.mSwitchReceiveNotification = null;
    target.mCbLanguageEn = null;
    target.mCbLanguageFr = null;
    target.mCbOfficialOnly = null;
    target.mCbAllAlert = null;
    target.mCbAroundGps = null;
    target.mCbAroundFavourite = null;
    target.mTvAddLocation = null;
    target.mBtnChangePassword = null;
  }
}
