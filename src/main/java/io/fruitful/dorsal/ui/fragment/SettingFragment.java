/*
 * Builds the settings screen. startingPoint injects a SettingViewModel and a BillingViewModel
 * through a billing component. onCreateView then inflates a data-bound layout, binds the views,
 * and calls init, which wires each control to a view-model call. Seek bar, switch and checkbox
 * changes flow into SettingViewModel, while logout, add-location and change-password clicks are
 * posted on the default EventBus for whichever subscriber handles them. Between onStart and onStop
 * the fragment also listens on that bus for AddLocationEvent and turns the chosen spot into a
 * favourite address. An AdvertisingFragmentDispatcher receives the view lifecycle callbacks, and
 * the view model's location stream starts or stops the activity's location service.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.analytic.Analytic;
import io.fruitful.dorsal.data.entity.Address;
import io.fruitful.dorsal.data.entity.Coordinate;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.eventbus.AddLocationEvent;
import io.fruitful.dorsal.data.eventbus.LogoutEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.databinding.FragmentSettingBinding;
import io.fruitful.dorsal.di.components.DaggerBillingComponent;
import io.fruitful.dorsal.domain.MasterDataManager;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.Constants;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.SettingViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SettingFragment extends BaseFragment {
  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  @BindView(R.id.seek_bar)
  SeekBar mSeekBarDistance;

  @BindView(R.id.switch_show_official_only)
  SwitchCompat mSwitchShowOfficialOnly;

  @BindView(R.id.switch_receive_notification)
  SwitchCompat mSwitchReceiveNotification;

  @BindView(R.id.cb_lang_en)
  CheckBox mCbLanguageEn;

  @BindView(R.id.cb_lang_fr)
  CheckBox mCbLanguageFr;

  @BindView(R.id.cb_official_only)
  CheckBox mCbOfficialOnly;

  @BindView(R.id.cb_all_alert)
  CheckBox mCbAllAlert;

  @BindView(R.id.cb_around_gps)
  CheckBox mCbAroundGps;

  @BindView(R.id.cb_around_favourite)
  CheckBox mCbAroundFavourite;

  @BindView(R.id.tv_add_favourite_location)
  TextView mTvAddLocation;

  @BindView(R.id.btn_change_password)
  Button mBtnChangePassword;

  @Inject
  SettingViewModel mViewModel;
  @Inject
  BillingViewModel billingViewModel;
  /**
   * Created in the constructor with the "Setting" label, then driven by onViewCreated,
   * onActivityCreated, onResume, onPause and onDestroyView.
   */
  AdvertisingFragmentDispatcher advertisingFragmentDispatcher;

  public SettingFragment() {
    advertisingFragmentDispatcher = new AdvertisingFragmentDispatcher("Setting");
  }

  public static SettingFragment newInstance() {
    return new SettingFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Both view models must already be injected when this runs, because setVm, setBillingViewModel
    // and init all read them; startingPoint does that injection.
    FragmentSettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
    View rootView = binding.getRoot();
    // Views must be bound before init runs, because init attaches a listener or subscription to
    // almost every bound field.
    ButterKnife.bind(this, rootView);

    init();

    binding.setVm(mViewModel);
    binding.setBillingViewModel(billingViewModel);

    // Facebook logins get no password change. INVISIBLE keeps the button's space in the layout,
    // unlike GONE.
    if (ProfileManager.getInstance().getIsFbLogin()) {
      mBtnChangePassword.setVisibility(View.INVISIBLE);
    } else {
      mBtnChangePassword.setVisibility(View.VISIBLE);
    }

    // Log segment event
    SegmentManager.getInstance().screen("Setting");
    return rootView;
  }

  @Override
  protected void startingPoint() {
    // The host is cast to MainActivity to reuse its billing module, so this fragment must be
    // hosted by a MainActivity.
    MainActivity mainActivity = (MainActivity) getActivity();
    DaggerBillingComponent.builder()
        .applicationComponent(App.getInstance().getApplicationComponent())
        .billingModule(mainActivity.getBillingModule())
        .activityModule(getActivityModule())
        .build()
        .inject(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering in onStart and unregistering in onStop means AddLocationEvent is only delivered
    // while the fragment is started, and each register is paired with exactly one unregister.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * An explicit coordinate wins. Otherwise the surf spot's coordinate is used if it is not empty,
   * and otherwise the address gets no coordinate. For example, a null coordinate with a spot
   * coordinate of "1,2" stores "1,2". The surf spot is read in the fallback and again for the
   * location text, so the event must carry one.
   */
  @SuppressWarnings("unused")
  public void onEvent(AddLocationEvent event) {
    Address address = new Address();
    SurfSpot surfSpot = event.getSurfSpot();
    Coordinate coordinate = event.getCoordinate();
    if (coordinate != null) {
      address.setCoordinate(coordinate.toString());
    } else if (!TextUtils.isEmpty(surfSpot.getCoordinate())) {
      address.setCoordinate(surfSpot.getCoordinate());
    }
    address.setLocation(surfSpot.getTextSearchDisplay());
    mViewModel.addFavouriteAddress(address);
  }

  private void init() {
    mToolbar.setNavigationIcon(R.drawable.ic_menu);
    // Navigation clicks toggle the activity's sliding menu.
    RxToolbar.navigationClicks(mToolbar).subscribe(aVoid -> ((MainActivity) getActivity()).toggleSlidingMenu());

    mToolbar.inflateMenu(R.menu.menu_setting);
    // Only the logout item is handled here; it is broadcast as a LogoutEvent instead of being
    // acted on in this fragment.
    RxToolbar.itemClicks(mToolbar).subscribe(menuItem -> {
      switch (menuItem.getItemId()) {
        case R.id.action_logout:
          EventBus.getDefault().post(new LogoutEvent());
          break;
      }
    });

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    mSeekBarDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags forward progress, so a value set by code does not feed back into the
        // view model.
        if (fromUser) {
          mViewModel.onNextSeekBarValue(progress);
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Called once when the user lifts the finger, after the onNextSeekBarValue calls made
        // during the drag.
        mViewModel.onSeekBarChanged();
      }
    });

    mSwitchShowOfficialOnly.setOnCheckedChangeListener((buttonView, isChecked) -> {
      mViewModel.onNextSwitchShowOfficialOnly(isChecked);
    });

    mSwitchReceiveNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // Turning notifications on without a subscription opens the subscription dialog, but the
      // checked state is still forwarded to the view model below either way.
      if (isChecked && !billingViewModel.isSubscribed()) {
        showSubscriptionDialog();
      }
      mViewModel.onNextSwitchReceiveNotification(isChecked);
    });

    // throttleFirst passes the first click and drops any further clicks for one second, so a quick
    // double tap cannot restart the activity twice.
    RxView.clicks(mCbLanguageEn)
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(aVoid -> {
          // Acts only when the click leaves the box checked; unchecking does nothing. After the
          // language is saved, master data is cleared, and the activity is finished and relaunched
          // with its own intent.
          if (mCbLanguageEn.isChecked()) {
            mViewModel.onNextRadioLanguage(Constants.Language.ENGLISH);

            MasterDataManager.getInstance().clear(); // load Master Data again
            getActivity().finish();
            startActivity(getActivity().getIntent());
          }
        });

    // Same flow as the English box, but selecting French.
    RxView.clicks(mCbLanguageFr)
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(aVoid -> {
          if (mCbLanguageFr.isChecked()) {
            mViewModel.onNextRadioLanguage(Constants.Language.FRENCH);

            MasterDataManager.getInstance().clear(); // load Master Data again
            getActivity().finish();
            startActivity(getActivity().getIntent());
          }
        });

    // checkedChanges emits the current state as soon as it is subscribed, so the all-alert and
    // official-only boxes push their initial state to the view model at once.
    RxCompoundButton.checkedChanges(mCbAllAlert).subscribe(isChecked -> {
      mViewModel.onNextCheckboxAllAlert(isChecked);
    });
    RxCompoundButton.checkedChanges(mCbOfficialOnly).subscribe(isChecked -> {
      mViewModel.onNextRadioNotificationOfficialOnly(isChecked);
    });
    // skip(1) drops that initial emission for the GPS and favourite boxes, so only later changes
    // reach the view model. takeUntil(preDestroy()) ends these subscriptions when preDestroy
    // emits.
    RxCompoundButton.checkedChanges(mCbAroundGps).skip(1).takeUntil(preDestroy()).subscribe(isChecked -> {
      mViewModel.onNextRadioAroundMyGps(isChecked);
    });
    RxCompoundButton.checkedChanges(mCbAroundFavourite).skip(1).takeUntil(preDestroy()).subscribe(isChecked -> {
      mViewModel.onNextRadioFavouriteLocations(isChecked);
    });

    // Ignores repeat taps within two seconds of the first tap, timed on the main-thread scheduler;
    // the change-password button below uses the same throttle.
    RxView.clicks(mTvAddLocation)
        .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribe(aVoid -> goToAddLocation());

    RxView.clicks(mBtnChangePassword)
        .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribe(aVoid -> gotoChangePassword());

    // true starts the activity's background location sender and false stops it. The subscription
    // ends when preDestroy emits.
    mViewModel.getUpdateLocationStream().takeUntil(preDestroy()).subscribe(aBoolean -> {
      if (aBoolean) {
        ((MainActivity) getActivity()).startBackgroundServiceToSendUserLocation();
      } else {
        ((MainActivity) getActivity()).stopBackgroundServiceToSendUserLocation();
      }
    });
  }

  private void goToAddLocation() {
    // Posts a SwitchFragmentEvent with the values 5 and 6; the bus subscriber decides what they
    // select.
    EventBus.getDefault().post(new SwitchFragmentEvent(5, 6));
  }

  private void gotoChangePassword() {
    // Same as goToAddLocation, but with 16 as the first value.
    EventBus.getDefault().post(new SwitchFragmentEvent(16, 6));
  }

  private void showSubscriptionDialog() {
    ((MainActivity) getActivity()).showSubscriptionDialog();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Logs the screen view, then lets the ad dispatcher attach to the newly created view.
    Analytic.getInstance().logNormalScreen("Setting");
    advertisingFragmentDispatcher.onViewCreated(view);
  }

  @Override
  public void onResume() {
    super.onResume();
    advertisingFragmentDispatcher.onResume();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    advertisingFragmentDispatcher.onActivityCreated();
  }

  @Override
  public void onPause() {
    // On the way out the dispatcher is paused and torn down before super, while on the way in it
    // runs after super.
    advertisingFragmentDispatcher.onPause();
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    advertisingFragmentDispatcher.onDestroyView();
    super.onDestroyView();
  }
}
