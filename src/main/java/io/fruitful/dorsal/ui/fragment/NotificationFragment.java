/*
 * Shows a notification settings screen for one AccountSetting passed in the fragment arguments.
 * startingPoint builds a settings component from that setting and injects the view model, which
 * onCreateView then attaches to the data binding and connects. User seek bar moves and the confirm
 * and cancel buttons either go to the view model or close the screen. AddLocationEvent posts
 * received while the fragment is started become favourite addresses. Closing by cancel or by the
 * toolbar arrow marks the notification setting as completed before navigating back.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.AccountSetting;
import io.fruitful.dorsal.data.entity.Address;
import io.fruitful.dorsal.data.entity.Coordinate;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.eventbus.AddLocationEvent;
import io.fruitful.dorsal.databinding.FragmentNotificationBinding;
import io.fruitful.dorsal.di.components.DaggerSettingComponent;
import io.fruitful.dorsal.di.modules.SettingModule;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.viewmodel.NotificationViewModel;

import javax.inject.Inject;

public class NotificationFragment extends BaseFragment {
    /**
     * Arguments key under which newInstance stores the AccountSetting and startingPoint reads it
     * back.
     */
    private final static String ACCOUNT_SETTING = "accountSetting";
    @Inject
    NotificationViewModel viewModel;
    private FragmentNotificationBinding binding;

    public NotificationFragment() {

    }

    public static NotificationFragment newInstance(AccountSetting accountSetting) {
        Bundle args = new Bundle();
        args.putParcelable(ACCOUNT_SETTING, accountSetting);
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        initToolbar();
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user-driven changes reach the view model, so setting the progress from code
                // does not echo back as a new value.
                if (b) {
                    viewModel.onNextProgressValue(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Confirm submits through the view model; cancel leaves without submitting but still marks
        // the setting completed.
        RxView.clicks(binding.btnConfirm).subscribe(aVoid -> {
            viewModel.submitSetting();
        });
        RxView.clicks(binding.btnCancel).subscribe(aVoid -> {
            dismissSetting();
        });
        binding.setVm(viewModel);
        viewModel.connect();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so onEvent receives location events only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        binding.toolbar.setNavigationOnClickListener(view -> dismissSetting());
        binding.toolbar.setTitle(R.string.notification);
    }

    private void dismissSetting() {
        // Saved as completed on both cancel and back navigation, not only after a submit.
        SettingPreferenceManager.getInstance().saveCompletedNotificationSetting(true);
        getRootNavigator().goBack(true);
    }

    @Override
    protected void startingPoint() {
        // Injection runs only when the arguments hold a non-null AccountSetting; onCreateView
        // relies on viewModel having been set.
        if (getArguments().getParcelable(ACCOUNT_SETTING) != null) {
            AccountSetting accountSetting = getArguments().getParcelable(ACCOUNT_SETTING);
            DaggerSettingComponent
                    .builder()
                    .applicationComponent(App.getInstance().getApplicationComponent())
                    .activityModule(getActivityModule())
                    .settingModule(new SettingModule(accountSetting))
                    .build()
                    .inject(this);
        }
    }


    // An explicit coordinate from the event wins over the surf spot's own one
    public void onEvent(AddLocationEvent event) {
        // The location text always comes from the surf spot, so the event must carry one; when
        // neither the event nor the spot has a coordinate, the address is added without one.
        Address address = new Address();
        SurfSpot surfSpot = event.getSurfSpot();
        Coordinate coordinate = event.getCoordinate();
        if (coordinate != null) {
            address.setCoordinate(coordinate.toString());
        } else if (!TextUtils.isEmpty(surfSpot.getCoordinate())) {
            address.setCoordinate(surfSpot.getCoordinate());
        }
        address.setLocation(surfSpot.getTextSearchDisplay());
        viewModel.addFavouriteAddress(address);
    }
}
