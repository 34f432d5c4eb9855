/*
 * Shows the terms and conditions page from Config.TNC_URL in a WebView, with a toolbar and a
 * progress bar. ButterKnife binds the views in onCreateView before init wires them up, and
 * onDestroyView unbinds them. Agree saves acceptance in SettingPreferenceManager and posts a
 * SwitchFragmentEvent. Disagree and the toolbar's back arrow both post an UnauthorizedEvent on the
 * default EventBus. The toolbar's refresh item reloads the page.
 */
package io.fruitful.dorsal.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.Config;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.data.eventbus.UnauthorizedEvent;
import io.fruitful.dorsal.domain.LogoutManager;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.presentation.BaseFragment;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class TermsAndConditionFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.tv_agree)
    TextView mTvAgree;

    @BindView(R.id.tv_disagree)
    TextView mTvDisagree;

    @BindView(R.id.progress_bar)
    ContentLoadingProgressBar mProgressBar;

    @Inject
    LogoutManager mLogoutManager;

    private Unbinder mUnbinder;

    @Override
    protected void startingPoint() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tnc, container, false);
        // Binding must come before init, because init dereferences every bound view.
        mUnbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference after unbinding makes a repeated onDestroyView harmless; the
        // binding's unbind throws if it is called twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    private void init() {
        mToolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        mToolbar.setNavigationOnClickListener(v -> logout());

        mToolbar.inflateMenu(R.menu.tnc_menu);
        // Returns true for every item, so items other than refresh are also reported as handled,
        // although they do nothing.
        mToolbar.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.action_refresh) {
                mWebView.reload();
            }
            return true;
        });

        mProgressBar.setMax(100);
        // The click stream ends once preDestroy() emits, and a two-second throttle drops repeat
        // taps. For example, taps at 0, 1500 and 2100 ms act at 0 and 2100.
        RxView.clicks(mTvAgree).takeUntil(preDestroy())
                .throttleFirst(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aVoid -> goToSelectCountry());

        RxView.clicks(mTvDisagree).takeUntil(preDestroy())
                .throttleFirst(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aVoid -> logout());

        // WebChromeClient reports progress from 0 to 100, which matches the bar's maximum set
        // above.
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar shows and hides through ContentLoadingProgressBar's delay and minimum
                // display time, so a quick load may never show it.
                mProgressBar.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.hide();
            }
        });

        mWebView.loadUrl(Config.TNC_URL);
    }

    private void logout() {
        EventBus.getDefault().post(new UnauthorizedEvent());
    }

    private void goToSelectCountry() {
        // Acceptance is saved before the event is posted, so the agreement is recorded even if no
        // receiver handles the event.
        SettingPreferenceManager.getInstance().agreeTnc();
        SwitchFragmentEvent switchFragmentEvent = new SwitchFragmentEvent(11);
        EventBus.getDefault().post(switchFragmentEvent);
    }

    @Override
    protected boolean lockSliding() {
        return true;
    }
}
