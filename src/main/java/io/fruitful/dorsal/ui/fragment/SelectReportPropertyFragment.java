/*
 * Screen for choosing one value of a report property from a list. The type and the current
 * selection arrive as arguments and are used to build the view model lazily. onCreateView binds
 * the layout, titles the toolbar by type, connects the view model and wires two toolbar actions:
 * navigation goes back, and the check item goes back and then finishes the view model.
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
import io.fruitful.dorsal.databinding.FragmentSelectReportPropertyBinding;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.viewmodel.SelectReportPropertyViewModel;

public class SelectReportPropertyFragment extends BaseFragment {

    /**
     * Package-private so the LightCycle binder can read it; startingPoint creates it, not
     * injection.
     */
    SelectReportPropertyViewModel mViewModel;

    @Override
    protected void startingPoint() {
        // The null check keeps an existing view model, and its state, if startingPoint runs again.
        if (mViewModel == null) {
            int type = getArguments().getInt("type");
            String selected = getArguments().getString("selected");
            mViewModel = new SelectReportPropertyViewModel(type, selected);
        }
    }

    /**
     * The values are stored in the argument bundle, so they are still there when the fragment is
     * recreated.
     */
    public static SelectReportPropertyFragment newInstance(int type, String selected) {

        SelectReportPropertyFragment fragment = new SelectReportPropertyFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("selected", selected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSelectReportPropertyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_report_property, container, false);

        int type = getArguments().getInt("type");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A type of 0 gives the shark-type title; any other value gives the encounter title.
        binding.toolbar.setTitle(type == 0 ? R.string.select_shark_type : R.string.select_encounter);
        binding.toolbar.inflateMenu(R.menu.check_menu);
        binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        binding.setVm(mViewModel);

        // Connected before the toolbar subscriptions, so the list is bound when the user can act
        // on it.
        mViewModel.connect();

        RxToolbar.navigationClicks(binding.toolbar)
                .subscribe(o -> getRootNavigator().goBack(true));
        RxToolbar.itemClicks(binding.toolbar)
                .subscribe(menuItem -> {
                    // Navigation happens first, then finish is called on the view model.
                    getRootNavigator().goBack(true);
                    mViewModel.finish();
                });
        return binding.getRoot();
    }
}
