/*
 * Shows the region list. onCreateView inflates a data-bound layout, gives its list a vertical
 * linear layout and item spacing, binds the injected CountryViewModel as vm and calls connect on
 * it. The view model comes from the Dagger component built in startingPoint, so injection must
 * have run before the view is created. Sliding stays locked until the profile holds a country.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.databinding.FragmentChangeRegionBinding;
import io.fruitful.dorsal.di.components.DaggerDorsalComponent;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.component.recyclerview.itemdecoration.SpacingItemDecoration;
import io.fruitful.dorsal.ui.viewmodel.CountryViewModel;

import javax.inject.Inject;

public class ChangeRegionFragment extends BaseFragment {

  @Inject CountryViewModel countryViewModel;

  public static ChangeRegionFragment newInstance() {
    return new ChangeRegionFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    FragmentChangeRegionBinding mBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_change_region, container, false);
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Both spacings are read from dimension resources as pixel sizes, small padding first and
    // extra-small second.
    mBinding.recyclerView.addItemDecoration(new SpacingItemDecoration(
        getResources().getDimensionPixelSize(R.dimen.padding_small),
        getResources().getDimensionPixelSize(R.dimen.padding_xsmall)));
    mBinding.setVm(countryViewModel);
    // connect runs on every view creation, after the binding already holds the view model.
    countryViewModel.connect();
    // A screen event named Region is recorded through SegmentManager each time the view is
    // created, not once per fragment.
    SegmentManager.getInstance().screen("Region");
    return mBinding.getRoot();
  }

  @Override protected void startingPoint() {
    DaggerDorsalComponent.builder()
        .applicationComponent(App.getInstance().getApplicationComponent())
        .activityModule(new ActivityModule((BaseActivity) getActivity()))
        .build()
        .inject(this);
  }

  /**
   * Returns true (locked) while the profile has no country, and false once it has one.
   */
  @Override protected boolean lockSliding() {
    return !ProfileManager.getInstance().hasCountry();
  }
}
