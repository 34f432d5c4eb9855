/*
 * Lets the user pick a direction from a list. newInstance stores an int type and an optional
 * selected string in the arguments, startingPoint builds a DirectionViewModel from them, and
 * onCreateView binds that model to the layout and wires up the toolbar. The back arrow only leaves
 * the screen, while a menu click leaves and then calls finish on the view model.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.databinding.FragmentDirectionBinding;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.viewmodel.DirectionViewModel;

public class DirectionFragment extends BaseFragment {
  private static final String ARG_TYPE = "type";
  private static final String ARG_SELECTED = "selected";

  DirectionViewModel mViewModel;

  public static DirectionFragment newInstance(int type, String selected) {
    DirectionFragment fragment = new DirectionFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    // A null selection is simply left out of the bundle, so getString in startingPoint returns
    // null for it.
    if (selected != null) {
      args.putString(ARG_SELECTED, selected);
    }
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    FragmentDirectionBinding mBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_direction, container, false);
    mBinding.setVm(mViewModel);
    mViewModel.connect();
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mBinding.toolbar.setTitle(R.string.select_direction_headed);
    mBinding.toolbar.inflateMenu(R.menu.check_menu);
    mBinding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
    // Back navigation leaves without calling finish on the view model.
    RxToolbar.navigationClicks(mBinding.toolbar).subscribe(aVoid -> getRootNavigator().goBack(true));
    // The item id is not checked, so any menu click counts as confirm: the screen is popped first
    // and finish is called afterwards.
    RxToolbar.itemClicks(mBinding.toolbar).subscribe(menuItem -> {
      getRootNavigator().goBack(true);
      mViewModel.finish();
    });
    return mBinding.getRoot();
  }

  @Override
  protected void startingPoint() {
    // If startingPoint runs more than once on the same instance, the existing view model and its
    // state are kept rather than rebuilt from the arguments.
    if (mViewModel == null) {
      int type = getArguments().getInt(ARG_TYPE);
      String selected = getArguments().getString(ARG_SELECTED);
      mViewModel = new DirectionViewModel(type, selected);
    }
  }
}
