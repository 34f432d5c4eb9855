/*
 * Lists the user's message conversations and keeps them current as pushes arrive. startingPoint
 * injects the view model through the Dorsal component, and onCreateView binds it to a vertical
 * list and connects it. While the fragment is resumed, a broadcast receiver passes the report id
 * of each incoming message push to updateUnreadMessageOfReport.
 */
package io.fruitful.dorsal.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Notification;
import io.fruitful.dorsal.databinding.FragmentMyMessageBinding;
import io.fruitful.dorsal.di.components.DaggerDorsalComponent;
import io.fruitful.dorsal.notification.NotificationHelper;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.viewmodel.MyMessageViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyMessageFragment extends BaseFragment {

    @Inject
    MyMessageViewModel viewModel;

    public MyMessageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMyMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_message, container, false);
        binding.recyclerViewMyMessage.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        // Tells the list that its own size does not change when adapter contents change.
        binding.recyclerViewMyMessage.setHasFixedSize(true);
        binding.setVm(viewModel);
        viewModel.connect();
        return binding.getRoot();
    }

    @Override
    protected void startingPoint() {
        DaggerDorsalComponent.builder().applicationComponent(App.getInstance().getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
    }


    private BroadcastReceiver mInboxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Pushes without notification data or without a report id are skipped.
            Notification notification= NotificationHelper.getNotificationData(intent.getExtras());
            if(notification!=null && notification.getReportId()!=null){
                // The id is wrapped in a one-element list because the view model takes a list of
                // report ids.
                final List<Integer> list= new ArrayList<>();
                final int reportId= notification.getReportId();
                list.add(reportId);
                viewModel.updateUnreadMessageOfReport(list);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("io.fruitful.dorsal.messageaction");
        // Priority 5 is below MessageFragment's 10. When that thread is open and the broadcast is
        // ordered, it receives the push first and aborts it for its own report, so this receiver
        // is not called for it.
        filter.setPriority(5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getContext().registerReceiver(mInboxReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(mInboxReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration made in onResume.
        getContext().unregisterReceiver(mInboxReceiver);
    }
}
