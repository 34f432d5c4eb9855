/*
 * Shows the message thread of one report and lets the user send messages to it. startingPoint
 * reads the report id from the arguments and injects a MessageViewModel built for that id.
 * onCreateView then inflates the data-bound layout, binds the views, connects the model, marks the
 * messages read and wires the send button. While the fragment is resumed, a receiver with priority
 * 10 refreshes the thread when a push for this same report arrives.
 */
package io.fruitful.dorsal.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding.view.RxView;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.entity.Notification;
import io.fruitful.dorsal.databinding.FragmentMessageBinding;
import io.fruitful.dorsal.di.components.DaggerReportComponent;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.BillingModule;
import io.fruitful.dorsal.di.modules.ReportModule;
import io.fruitful.dorsal.notification.NotificationHelper;
import io.fruitful.dorsal.presentation.BaseActivity;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.component.recyclerview.itemdecoration.SpacingItemDecoration;
import io.fruitful.dorsal.ui.viewmodel.MessageViewModel;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessageFragment extends BaseFragment {

    @Inject
    MessageViewModel viewModel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.editText)
    EditText editText;

    /**
     * Stays 0 when the fragment has no arguments, and 0 is then passed to ReportModule.
     */
    private int mReportId;
    private static final String BUNDLE_LOCATION = "MessageFragment_bundle_report";

    public MessageFragment() {
    }

    /**
     * Creating the fragment here puts the report id under BUNDLE_LOCATION, which startingPoint
     * reads back before injection.
     */
    public static MessageFragment newInstance(int reportId) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_LOCATION, reportId);
        MessageFragment messageFragment = new MessageFragment();
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        // The third argument enables reverseLayout, so position 0 is drawn at the bottom and the
        // list fills upward.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.padding_xsmall),
                getResources().getDimensionPixelSize(R.dimen.padding_xsmall)));

        // Must run before setUpToolbar and the click subscription, which use the bound toolbar,
        // btnSend and editText fields. It also attaches the text watcher that calls onTextChanged.
        ButterKnife.bind(this, binding.getRoot());
        binding.setVm(viewModel);
        // Connected after setVm, so the binding already holds the model when it starts.
        viewModel.connect();
        setUpToolbar();
        // The text is trimmed before sending. For example, "  hi " is sent as "hi".
        RxView.clicks(btnSend).subscribe(avoid -> sendMessage(editText.getText().toString().trim()));

        // A successful response is ignored. Only a failure is reported, through ErrorHandler with
        // the fragment's context.
        viewModel.markMessagesAsRead()
                .subscribe(new Action1<Response>() {
                    @Override
                    public void call(Response response) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErrorHandler.handle(getContext(), throwable);
                    }
                });


        return binding.getRoot();
    }


    /**
     * Clearing the field fires the text watcher, so onTextChanged runs and marks the model as not
     * sendable before the message goes out.
     */
    private void sendMessage(String text) {
        editText.setText("");
        viewModel.sendMessage(text);
    }

    private void setUpToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        // The back arrow navigates back through the root navigator rather than the activity.
        toolbar.setNavigationOnClickListener(v -> getRootNavigator().goBack(true));
        toolbar.setTitle(R.string.inbox);
    }

    @Override
    protected boolean lockSliding() {
        return true;
    }

    @Override
    protected void startingPoint() {
        // Argument reading must come before building ReportModule, because the module receives
        // mReportId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mReportId = bundle.getInt(BUNDLE_LOCATION);
        }
        // The cast to BaseActivity requires the host activity to be a BaseActivity. Any other host
        // throws ClassCastException here.
        DaggerReportComponent.builder()
                .applicationComponent(App.getInstance().getApplicationComponent())
                .reportModule(new ReportModule(mReportId))
                .activityModule(new ActivityModule((BaseActivity) getActivity()))
                .billingModule(new BillingModule())
                .build()
                .inject(this);

    }

    /**
     * Example: "   " trims to empty and sets sendable false, while " a " sets it true.
     * notifyPropertyChanged(BR.vm) then makes the bound views re-read the model.
     */
    @OnTextChanged(R.id.editText)
    void onTextChanged() {
        viewModel.setSendable(!TextUtils.isEmpty(editText.getText().toString().trim()));
        viewModel.notifyPropertyChanged(BR.vm);
    }

    /**
     * Refreshes only for pushes about the open report. Other pushes pass through untouched to
     * lower-priority receivers.
     */
    private BroadcastReceiver mInboxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Notification notification = NotificationHelper.getNotificationData(intent.getExtras());
            if (notification != null && notification.getReportId() != null) {
                // The report id is unboxed for the comparison, which is safe here because it was
                // checked for null above.
                if (mReportId == notification.getReportId()) {
                    viewModel.refresh();
                    // consume the broadcast so lower-priority receivers don't get it
                    abortBroadcast();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // MyMessageFragment listens for the same action at priority 5. When both are registered
        // and the broadcast is ordered, this receiver runs first and can stop it from reaching
        // that one.
        IntentFilter filter = new IntentFilter("io.fruitful.dorsal.messageaction");
        filter.setPriority(10);
        // From this SDK level on, the receiver is registered as not exported, so broadcasts from
        // other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getContext().registerReceiver(mInboxReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(mInboxReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration made in onResume, so the receiver is active only while the
        // fragment is resumed.
        getContext().unregisterReceiver(mInboxReceiver);
    }
}
