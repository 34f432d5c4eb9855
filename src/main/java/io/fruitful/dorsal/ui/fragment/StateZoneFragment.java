/*
 * Shows one CountryStateZone. newInstance stores the zone in the fragment arguments, and
 * startingPoint reads it back and injects a ZoneViewModel through a region component built from
 * the zone's state. onCreateView then binds the layout to that view model and connects it. The
 * toolbar report item and the reports button both post a SwitchFragmentEvent carrying the zone,
 * differing only in the last value (1 or 0). The FAB slides up into place on creation, and view
 * bindings are released in onDestroyView.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.databinding.FragmentStateZoneBinding;
import io.fruitful.dorsal.di.components.DaggerRegionComponent;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.RegionModule;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.component.recyclerview.itemdecoration.SpacingItemDecoration;
import io.fruitful.dorsal.ui.viewmodel.ZoneViewModel;

import javax.inject.Inject;

public class StateZoneFragment extends BaseFragment {
  /**
   * Argument key for the parcelable zone; newInstance and startingPoint must use the same key.
   */
  private static final String LOCATION_BUNDLE = "StateZoneFragment_bundle_countrystatezone";

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.fab_report)
  FloatingActionButton fabReport;
  @BindView(R.id.btn_reports)
  Button btnReport;

  @Inject
  ZoneViewModel zoneViewModel;

  /**
   * Set in startingPoint from the arguments, and read when the toolbar item or the reports button
   * is clicked.
   */
  private CountryStateZone mCountryStateZone;

  /**
   * Kept so that onDestroyView can release the view bindings; null when no views are bound.
   */
  private Unbinder unbinder;

  public StateZoneFragment() {
  }

  public static StateZoneFragment newInstance(CountryStateZone countryStateZone) {

    StateZoneFragment fragment = new StateZoneFragment();
    Bundle args = new Bundle();
    args.putParcelable(LOCATION_BUNDLE, countryStateZone);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentStateZoneBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_state_zone, container, false);
    // A two-column grid, with small and extra-small spacing between items.
    binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    binding.recyclerView.addItemDecoration(
        new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.padding_small),
            getResources().getDimensionPixelSize(R.dimen.padding_xsmall)));

    // Must come after inflation and before the toolbar and FAB calls below, which use the bound
    // fields.
    unbinder = ButterKnife.bind(this, binding.getRoot());

    binding.setVm(zoneViewModel);
    // zoneViewModel must already have been injected by startingPoint by this point.
    zoneViewModel.connect();

    toolbar.setNavigationIcon(R.drawable.ic_menu);
    RxToolbar.navigationClicks(toolbar).subscribe(aVoid -> ((MainActivity) getActivity()).toggleSlidingMenu());
    toolbar.setLogo(R.drawable.ic_logo_small);
    toolbar.inflateMenu(R.menu.map_menu);

    // Handle event toolbar
    toolbar.setOnMenuItemClickListener(item -> {
      switch (item.getItemId()) {
        case R.id.action_show_report:
          goToAllReportFragment(mCountryStateZone, 1);
          break;
      }
      // Returning false reports the item as not consumed.
      return false;
    });

    // Slide the FAB in from below the screen
    int fabBottomMargin = getResources().getDimensionPixelSize(com.google.android.material.R.dimen.design_fab_size_normal) + getResources().getDimensionPixelSize(R.dimen.padding_medium);
    fabReport.setTranslationY(fabBottomMargin);
    fabReport.animate().translationY(0).setDuration(500);
    RxView.clicks(btnReport).subscribe(aVoid -> goToAllReportFragment(mCountryStateZone, 0));
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check and reset make a second onDestroyView harmless, since unbind throws when
    // called twice.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  protected void startingPoint() {

    // The zone is read before the component is built, because RegionModule needs its state. The
    // argument must therefore be present, as getState is called on it directly.
    mCountryStateZone = getArguments().getParcelable(LOCATION_BUNDLE);
    DaggerRegionComponent.builder()
        .applicationComponent(App.getInstance().getApplicationComponent())
        .activityModule(new ActivityModule((BaseActivity) getActivity()))
        .regionModule(new RegionModule(mCountryStateZone.getState()))
        .build()
        .inject(this);
  }

  @OnClick(R.id.fab_report)
  public void onFloatingActionButtonClicked() {
    // Shows a short toast with the method name.
    Toast.makeText(getActivity(), "onFloatingActionButtonClicked", Toast.LENGTH_SHORT).show();
  }

  private void goToAllReportFragment(CountryStateZone mCountryStateZone, int NavID) {
    // The zone and NavID travel with the event; the bus subscriber decides what the leading 0 and
    // NavID select.
    EventBus.getDefault().post(new SwitchFragmentEvent(0, mCountryStateZone, NavID));
  }
}
