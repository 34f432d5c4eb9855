/*
 * Shows the user's reports in a vertical list. startingPoint injects MyReportViewModel through the
 * Dorsal component, and onCreateView inflates the data-bound layout, hands it the view model and
 * connects the model.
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
import io.fruitful.dorsal.databinding.FragmentMyReportBinding;
import io.fruitful.dorsal.di.components.DaggerDorsalComponent;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.viewmodel.MyReportViewModel;

import javax.inject.Inject;

public class MyReportFragment extends BaseFragment {

    @Inject
    MyReportViewModel viewModel;

    public MyReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMyReportBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_report, container, false);

        binding.recyclerViewMyReport.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Tells the list that its own size does not depend on adapter contents.
        binding.recyclerViewMyReport.setHasFixedSize(true);
        binding.setVm(viewModel);
        // Runs on each view creation, after setVm, so the binding already holds the model.
        viewModel.connect();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Adds nothing to the parent's onResume.
        super.onResume();
    }


    @Override
    protected void startingPoint() {
        DaggerDorsalComponent.builder()
                .applicationComponent(App.getInstance().getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }
}
