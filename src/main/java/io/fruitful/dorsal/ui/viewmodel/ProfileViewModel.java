/*
 * Drives the profile screen. Bound getters show pending edits from inputData when present and
 * otherwise the account held by ProfileManager, and locally picked avatar or cover media override
 * the stored image URLs. submitUserInfo shows a progress dialog, turns any picked media into files
 * and calls updateProfile. updateProfile stores the returned account, posts ProfileChangedEvent
 * and goes back after a notice dialog. deleteAccount follows the same progress pattern and posts
 * UnauthorizedEvent when its success dialog's callback runs. Instance state is saved and restored
 * with Icepick around fragment recreation.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Bindable;

import de.greenrobot.event.EventBus;

import icepick.Icepick;

import io.fruitful.cameraman.Media;
import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DateTimeUtils;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.MediaHelper;
import io.fruitful.dorsal.data.api.params.ProfileUpdateParam;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.eventbus.ProfileChangedEvent;
import io.fruitful.dorsal.data.eventbus.UnauthorizedEvent;
import io.fruitful.dorsal.domain.RegisterManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentBaseViewModel;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileViewModel extends FragmentBaseViewModel {

  private RegisterManager registerManager;

  private Context context;

  /**
   * Set by onAvatarSelected; while it is null, getAvatar shows the stored avatar URL and
   * submitUserInfo sends no avatar file.
   */
  Media avatarMedia;

  /**
   * Set by onCoverSelected; while it is null, the stored cover URL is shown and no cover file is
   * sent.
   */
  Media coverMedia;

  @Bindable
  public boolean onChangePassword;

  /**
   * Pending edits set by setInputData. Each text getter falls back to the stored account field by
   * field whenever this object or that field is null.
   */
  Account inputData;

  @Inject
  public ProfileViewModel(@Named("activityContext") Context context, RegisterManager registerManager) {
    this.registerManager = registerManager;
    this.context = context;
  }

  @Override
  public void onViewCreated(BaseFragment fragment, View view, Bundle savedInstanceState) {
    super.onViewCreated(fragment, view, savedInstanceState);
    if (savedInstanceState != null) {
      // Restores only on recreation; notifyChange then refreshes every bound property from the
      // restored values.
      Icepick.restoreInstanceState(this, savedInstanceState);
      notifyChange();
    }
  }

  @Override
  public void onSaveInstanceState(BaseFragment fragment, Bundle outState) {
    super.onSaveInstanceState(fragment, outState);
    Icepick.saveInstanceState(this, outState);
  }

  @Bindable
  public String getCoverPhoto() {
    Account account = ProfileManager.getInstance().getAccount();
    // Returns null when no account is signed in; otherwise a picked cover's URI takes precedence
    // over the stored cover URL.
    if (account == null) {
      return null;
    }
    if (coverMedia == null) {
      return MediaHelper.imageUrl(account.getCoverPhoto());
    }

    return coverMedia.getUri().toString();
  }

  @Bindable
  public String getAvatar() {
    if (avatarMedia == null) {
      return MediaHelper.imageUrl(ProfileManager.getInstance().getAccount().getAvatar());
    }

    return avatarMedia.getUri().toString();
  }

  public String getName() {
    return inputData != null && inputData.getName() != null ? inputData.getName() : ProfileManager.getInstance().getAccount().getName();
  }

  public String getEmail() {
    return ProfileManager.getInstance().getAccount().getEmail();
  }

  public String getPhoneNumber() {
    return inputData != null && inputData.getMobile() != null ? inputData.getMobile() : ProfileManager.getInstance().getAccount().getMobile();
  }

  public String getDateOfBirth() {
    if (inputData != null) {
      // When pending edits exist, their dob is formatted as is. Otherwise a stored dob of 0 yields
      // an empty string instead of a formatted date.
      return DateTimeUtils.getFormattedTime("dd/MM/yyyy", inputData.getDob());
    }
    if (ProfileManager.getInstance().getAccount().getDob() != 0)
      return DateTimeUtils.getFormattedTime("dd/MM/yyyy", ProfileManager.getInstance().getAccount().getDob());
    return "";
  }

  public String getLocation() {
    return inputData != null && inputData.getLocation() != null ? inputData.getLocation() : ProfileManager.getInstance().getAccount().getLocation();
  }

  public void setOnChangePassword(boolean onChangePassword) {
    this.onChangePassword = onChangePassword;
    notifyPropertyChanged(BR.onChangePassword);
  }

  public void updateProfile(ProfileUpdateParam updateParam, File avatar, File cover) {
    // The caller shows the progress dialog beforehand, and each callback hides it.
    registerManager.updateProfile(updateParam, avatar, cover)
        .takeUntil(preDestroy())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            response -> {
              DialogUtils.hideProgress();
              if (response.hasError()) {
                ErrorHandler.handle(context, response.getError());
                return;
              }
              // The account returned by the server replaces the local one before the dialog
              // appears, so ProfileChangedEvent listeners read the new data.
              updateCurrentLocalProfile(response.getData());
              DialogUtils.hideProgress();
              DialogUtils.showNoticeDialog(context, context.getString(R.string.success),
                      context.getString(R.string.profile_updated), () -> {
                        ((BaseActivity) context).getNavigator().goBack(true);
                      });
            }, e -> {
              DialogUtils.hideProgress();
              ErrorHandler.handle(context, e);
            }
        );
  }

  private void updateCurrentLocalProfile(Account account) {
    // Replaces the account that every getter falls back to, then tells other screens through
    // EventBus.
    ProfileManager.getInstance().setCurrentAccount(account);
    EventBus.getDefault().post(new ProfileChangedEvent());
  }

  public void onAvatarSelected(Media avatar) {
    this.avatarMedia = avatar;
    notifyPropertyChanged(BR.avatar);
  }

  public void onCoverSelected(Media cover) {
    this.coverMedia = cover;
    notifyPropertyChanged(BR.coverPhoto);
  }

  public void setInputData(Account account) {
    this.inputData = account;
    // Uses notifyChange rather than single properties, because the name, phone, date and location
    // getters all read inputData.
    notifyChange();
  }
  
  public void submitUserInfo(String fullname, long dob, String phone, String bio, String location, String role) {
    // The six-argument form also sends bio and role; the four-argument overload below sends only
    // name, dob, location and phone.
    ProfileUpdateParam param = new ProfileUpdateParam(fullname, dob, bio, phone, location, role);
    // A file is created only for media picked on this screen; otherwise null is passed.
    File avatarFile = avatarMedia == null ? null : new File(avatarMedia.getFilePath());
    File coverFile = coverMedia == null ? null : new File(coverMedia.getFilePath());
    // The dialog is shown here because updateProfile only ever hides it.
    DialogUtils.showProgress(context);
    updateProfile(param, avatarFile, coverFile);
  }
  
  public void submitUserInfo(String fullname, long dob, String phone, String location) {
    ProfileUpdateParam param = new ProfileUpdateParam(fullname, dob, location, phone);
    File avatarFile = avatarMedia == null ? null : new File(avatarMedia.getFilePath());
    File coverFile = coverMedia == null ? null : new File(coverMedia.getFilePath());
    DialogUtils.showProgress(context);
    updateProfile(param, avatarFile, coverFile);
  }

  public void deleteAccount() {
    DialogUtils.showProgress(context);

    // Every emitted response is treated as success without a hasError check; only a thrown error
    // reaches ErrorHandler.
    registerManager.deleteAccount()
        .takeUntil(preDestroy())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            response -> {
              DialogUtils.hideProgress();
              onDeleteAccountSuccess();
            }, e -> {
              DialogUtils.hideProgress();
              ErrorHandler.handle(context, e);
            }
        );
  }

  private void onDeleteAccountSuccess() {
    DialogUtils.showNoticeDialog(context,
        context.getString(R.string.success),
        context.getString(R.string.success_delete_account_message),
        () -> {
          // Posted only when the dialog's callback runs, not as soon as the deletion succeeds.
          EventBus.getDefault().post(new UnauthorizedEvent());
        }
    );
  }
}
