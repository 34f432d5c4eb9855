/*
 * Shows an introduction to subscribing: a WebView loading Config.UPGRADE_URL, with a progress bar
 * while pages load, and two throttled buttons. Subscribe pops this screen off the root navigator
 * and opens SubscriptionFragment in R.id.content. Later pops it and posts a
 * FinishSubscriptionEvent. Once the activity is created, SettingPreferenceManager records that the
 * intro was shown. Nothing is injected, so startingPoint is empty.
 */
package io.fruitful.dorsal.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.Config;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.eventbus.FinishSubscriptionEvent;
import io.fruitful.dorsal.databinding.FragmentSubscriptionIntroBinding;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.navigator.LayoutType;
import io.fruitful.navigator.Navigator;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SubscriptionIntroFragment extends BaseFragment {

    /**
     * Set in onCreateView; the WebView callbacks read it later, so they rely on the view still
     * being alive.
     */
    FragmentSubscriptionIntroBinding binding;

    public static SubscriptionIntroFragment newInstance() {
        return new SubscriptionIntroFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_intro, container, false);
        // Taps within one second of the last accepted tap are ignored; for example, taps at 0, 700
        // and 1100 ms act at 0 and 1100.
        RxView.clicks(binding.btSubscribe)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showSubscriptionDialog());
        RxView.clicks(binding.btLater)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Only the Later path posts the finish event here. The Subscribe path instead
                    // relies on SubscriptionFragment, which posts it when its own view is
                    // destroyed.
                    getRootNavigator().goBack(true);
                    FinishSubscriptionEvent finishSubscriptionEvent = new FinishSubscriptionEvent();
                    EventBus.getDefault().post(finishSubscriptionEvent);
                });
        initWebView();
        return binding.getRoot();
    }

    private void initWebView() {
        binding.progressBar.setMax(100);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // ContentLoadingProgressBar delays showing and keeps itself visible for a minimum
                // time, so a very fast page load may never show it.
                binding.progressBar.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.hide();
            }
        });
        binding.webView.loadUrl(Config.UPGRADE_URL);
    }

    @Override
    protected void startingPoint() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every activity creation, including recreation, so the intro is marked as shown
        // even if the user never taps a button.
        markAsShowSubscriptionIntro();
    }

    private void showSubscriptionDialog() {
        Navigator rootNavigator = getRootNavigator();
        // The intro is popped before the subscription screen is added, so going back from
        // SubscriptionFragment does not return to this intro.
        rootNavigator.goBack(true);
        rootNavigator.openFragment(SubscriptionFragment.newInstance(), R.id.content, true, LayoutType.ADD, false);
    }

    private void markAsShowSubscriptionIntro() {
        SettingPreferenceManager.getInstance().showSubscriptionIntro();
    }

    @Override
    protected boolean lockSliding() {
        return true;
    }
}
