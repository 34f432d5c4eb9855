/*
 * Shows the subscription screen, where the user can enter a promo code and subscribe or leave.
 * startingPoint builds a billing Dagger component from the application component, the hosting
 * MainActivity's billing module and the activity module, then injects the view model. onCreateView
 * inflates a data-binding layout and sends promo text changes and button taps to that view model.
 * Each time the view is destroyed, a FinishSubscriptionEvent is posted on the default EventBus.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.eventbus.FinishSubscriptionEvent;
import io.fruitful.dorsal.databinding.FragmentSubscriptionBinding;
import io.fruitful.dorsal.di.components.DaggerBillingComponent;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.viewmodel.SubscriptionViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SubscriptionFragment extends BaseFragment {

    @Inject
    SubscriptionViewModel mViewModel;
    private FragmentSubscriptionBinding binding;

    public static SubscriptionFragment newInstance() {
        return new SubscriptionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false);
        // RxTextView emits the current text as soon as it is subscribed and then every change, so
        // mViewModel must already be injected when the view is created.
        RxTextView.textChanges(binding.etPromo).subscribe(content -> mViewModel.onNext(content));
        // Throttling drops any tap within one second of the last accepted tap. For example, taps
        // at 0, 400 and 1200 ms trigger subscribe twice, at 0 and 1200.
        RxView.clicks(binding.btSubscribe)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aVoid -> mViewModel.subscribe());
        RxView.clicks(binding.btLater)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aVoid -> getRootNavigator().goBack(true));
        binding.setVm(mViewModel);
        SegmentManager.getInstance().screen("Subscription");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted whether or not a subscription happened, so receivers learn only that the screen
        // closed.
        EventBus.getDefault().post(new FinishSubscriptionEvent());
    }

    public void markAsUsedPromoCode() {
        mViewModel.markAsUsedPromoCode();
    }

    @Override
    protected void startingPoint() {
        // The cast fails if this fragment is hosted by any activity other than MainActivity,
        // because the billing module comes from that activity.
        MainActivity mainActivity = (MainActivity) getActivity();
        DaggerBillingComponent.builder()
                .applicationComponent(App.getInstance().getApplicationComponent())
                .billingModule(mainActivity.getBillingModule())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected boolean lockSliding() {
        return true;
    }
}
