/*
 * Edits profile details (name, phone, birth date, location, avatar and cover image) and offers
 * change-password and delete-account actions. ButterKnife binds the views inside the data-bound
 * layout, and Dagger injects a ProfileViewModel in startingPoint. Cameraman is created in onCreate
 * with this fragment as its Owner and reports media back through onFinishMedia. The chooseAvatar
 * flag, set by whichever click opened the picker, decides whether that media becomes the avatar or
 * the cover. Typed values and the flag go into the saved-state bundle and are handed back to the
 * view model on restore.
 */
package io.fruitful.dorsal.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import io.fruitful.cameraman.Cameraman;
import io.fruitful.cameraman.Media;
import io.fruitful.cameraman.Owner;
import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DateTimeUtils;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.MediaHelper;
import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.databinding.FragmentEditProfileBinding;
import io.fruitful.dorsal.di.components.DaggerDorsalComponent;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.viewmodel.ProfileViewModel;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class EditProfileFragment extends BaseFragment implements Owner {
  private static final String BUNDLE_KEY_CHOOSEMODE = "EditProfileFragment_bundle_choose_mode";
  private static final String BUNDLE_KEY_INPUT_DATA = "EditProfileFragment_bundle_input_data";
  /**
   * Birth dates are shown, parsed on save and restore, and written by the picker in this
   * day/month/year pattern, so changing it affects all of these paths together.
   */
  private static final String DATE_FORMAT = "dd/MM/yyyy";
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.edt_name) EditText edtName;
  @BindView(R.id.tv_email) TextView tvEmail;
  @BindView(R.id.edt_phone) EditText edtPhone;
  @BindView(R.id.tv_dob) TextView tvDob;
  @BindView(R.id.edt_location) EditText edtLocation;
  @BindView(R.id.btn_change_pass) TextView btnChangePassword;
  @BindView(R.id.iv_avatar) ImageView ivAvatar;
  @BindView(R.id.iv_background) ImageView ivBackground;
  @BindView(R.id.btn_choose_photo) ImageButton btnCamera;
  @BindView(R.id.scroll_view) ScrollView scrollView;
  @BindView(R.id.btn_delete_account) Button btnDeleteAccount;

  @Inject ProfileViewModel viewModel;
  private Cameraman cameraman;
  /**
   * Holds the form values moving to or from saved state. It is rebuilt from the views on every
   * save.
   */
  private Account tempAccountInputData;
  private boolean showChangePassword = false;
  /**
   * True when the avatar opened the media options and false for the camera button. onFinishMedia
   * reads it, and it is saved so the choice survives recreation.
   */
  private boolean chooseAvatar = false;

  public static EditProfileFragment newInstance() {
    return new EditProfileFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cameraman exists from onCreate onwards, so onCreateView can hand it the saved bundle.
    cameraman = Cameraman.with(this);
    cameraman.setOwner(this);
    // On recreation the previous flag and form values come back. restoreInputData calls viewModel,
    // so injection must already have happened at this point.
    if (savedInstanceState != null) {
      chooseAvatar = savedInstanceState.getBoolean(BUNDLE_KEY_CHOOSEMODE);
      tempAccountInputData = new Account();
      tempAccountInputData = (Account) savedInstanceState.getParcelable(BUNDLE_KEY_INPUT_DATA);
      if (tempAccountInputData != null) {
        restoreInputData(tempAccountInputData);
      }
    }
  }

  private void restoreInputData(Account inputData) {
    viewModel.setInputData(inputData);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    FragmentEditProfileBinding mBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
    // Binds the @BindView fields against the data-binding root. initViews and setUpToolbar use
    // those fields, so this must come first.
    ButterKnife.bind(this, mBinding.getRoot());
    mBinding.setVm(viewModel);
    initViews();
    setUpToolbar();
    // Cameraman's own saved state is restored here, after the views exist, and only when there is
    // a bundle.
    if (savedInstanceState != null) {
      cameraman.onRestoreInstanceState(savedInstanceState);
    }
    return mBinding.getRoot();
  }

  private void initViews() {
    RxView.clicks(btnChangePassword).subscribe(aVoid -> onChangePasswordClicked());
    RxView.clicks(btnDeleteAccount).subscribe(aVoid -> confirmDeleteAccount());
    // The camera button targets the cover and the avatar image targets the avatar. The flag is set
    // before the options dialog opens so onFinishMedia can route the result.
    RxView.clicks(btnCamera).subscribe(aVoid -> {
      chooseAvatar = false;
      showCameraOptions();
    });
    RxView.clicks(ivAvatar).subscribe(aVoid -> {
      chooseAvatar = true;
      showCameraOptions();
    });
    RxView.clicks(tvDob).subscribe(aVoid -> onPickDate());
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    cameraman.onSavedInstanceState(outState);
    outState.putBoolean(BUNDLE_KEY_CHOOSEMODE, chooseAvatar);
    // Form values are copied from the views at save time. The birth date text is parsed back to
    // milliseconds through DATE_FORMAT, so 05/03/1990 is stored as the timestamp for 5 March 1990.
    // Email is not part of the saved input.
    tempAccountInputData = new Account();
    tempAccountInputData.setName(edtName.getText().toString());
    tempAccountInputData.setMobile(edtPhone.getText().toString());
    tempAccountInputData.setDob(
        DateTimeUtils.formattedTimeToMilis(DATE_FORMAT, tvDob.getText().toString()));
    tempAccountInputData.setLocation(edtLocation.getText().toString());
    outState.putParcelable(BUNDLE_KEY_INPUT_DATA, tempAccountInputData);
  }

  private void setUpToolbar() {
    mToolbar.setNavigationIcon(R.drawable.ic_left_arrow);
    mToolbar.setTitle(R.string.edit_profile);
    RxToolbar.navigationClicks(mToolbar).subscribe(aVoid -> getRootNavigator().goBack(true));
    mToolbar.inflateMenu(R.menu.menu_edit_profile);
    // Only action_save triggers work. Returning false reports the click as not consumed.
    mToolbar.setOnMenuItemClickListener(item -> {
      if (item.getItemId() == R.id.action_save) {
        Utils.hideKeyBoard(getActivity());
        prepareToSubmitInfo();
      }
      return false;
    });
  }

  private void prepareToSubmitInfo() {
    // A blank name stops submission with a notice dialog. The other fields may be empty and are
    // passed exactly as typed.
    if (TextUtils.isEmpty(edtName.getText().toString())) {
      DialogUtils.showNoticeDialog(getContext(), getString(R.string.oops), getString(R.string.username_not_blank), null);
      return;
    }
    // The birth date sent to the view model is parsed from the text currently shown, so the
    // picker's last choice is what gets submitted.
    viewModel.submitUserInfo(edtName.getText().toString(),
        DateTimeUtils.formattedTimeToMilis(DATE_FORMAT, tvDob.getText().toString()),
        edtPhone.getText().toString(), edtLocation.getText().toString());
  }

  @Override
  protected void startingPoint() {
    DaggerDorsalComponent.builder()
        .applicationComponent(App.getInstance().getApplicationComponent())
        .activityModule(getActivityModule())
        .build()
        .inject(this);
  }

  /**
   * Sliding is locked on this screen in every case.
   */
  @Override protected boolean lockSliding() {
    return true;
  }

  private void onChangePasswordClicked() {
    // Asks the host to switch to the change-password screen
    EventBus.getDefault().post(new SwitchFragmentEvent(16, new Object[] {6}));
  }

  public void showCameraOptions() {
    // Each callback forwards the choice to cameraman with a generated file name. Gallery and photo
    // pass the crop flag on, video takes none, and the YouTube option does nothing.
    MediaHelper.showCameramanOptions(getContext(), false, false, true,
        new MediaHelper.ButtonCallbacks() {
          @Override public void onGalleryClick(boolean isCropRatio, boolean multiple) {
            EditProfileFragment.this.cameraman.pickMedia(
                Cameraman.generateFileName(1),
                isCropRatio);
          }

          @Override public void onTakePhotoClick(boolean isCropRatio) {
            EditProfileFragment.this.cameraman.takePhoto(
                Cameraman.generateFileName(1),
                isCropRatio);
          }

          @Override public void onTakeVideoClick() {
            EditProfileFragment.this.cameraman.takeVideo(
                Cameraman.generateFileName(2));
          }

          @Override public void onAddYoutubeVideoClick() {

          }
        });
  }

  /**
   * The dialog opens on the date currently shown: the text is parsed with DATE_FORMAT and split
   * into year, zero-based month and day. The picked date is formatted back into tvDob, so choosing
   * day 7 of month index 2 in 1995 shows 07/03/1995.
   */
  public void onPickDate() {
    Calendar currentDate = Calendar.getInstance();
    Date date = new Date(DateTimeUtils.formattedTimeToMilis(DATE_FORMAT, tvDob.getText().toString()));
    currentDate.setTime(date);

    int year = currentDate.get(Calendar.YEAR);
    int month = currentDate.get(Calendar.MONTH);
    int day = currentDate.get(Calendar.DATE);

    new DatePickerDialog(getContext(), (view, year1, month1, dayOfMonth) -> {
      Calendar newDate = Calendar.getInstance();
      // set keeps the current time of day, and the date-only format then drops it.
      newDate.set(year1, month1, dayOfMonth);
      tvDob.setText(DateTimeUtils.getFormattedTime(DATE_FORMAT, newDate.getTime().getTime()));
    }, year, month, day).show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded to cameraman so it can handle the pick or capture requests it
    // started.
    cameraman.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onFinishMedia(Media media) {
    if (chooseAvatar) {
      viewModel.onAvatarSelected(media);
    } else {
      viewModel.onCoverSelected(media);
    }
    // The flag resets to false after every result, so a later pick not opened from the avatar goes
    // to the cover.
    chooseAvatar = false;
  }

  /**
   * Only the Yes button calls deleteAccount. The No button runs an empty listener.
   */
  private void confirmDeleteAccount() {
    DialogUtils.showConfirmationDialog(getContext(),
        getString(R.string.delete_account),
        getString(R.string.confirm_delete_account_message),
        R.string.yes, R.string.no,
        (dialog, which) -> viewModel.deleteAccount(),
        (dialog, which) -> {
        });
  }
}
