/*
 * Shows the FAQ web page in a WebView under a toolbar with back and refresh actions, while a
 * progress bar follows the page load. onCreateView inflates and binds the views, then init wires
 * the toolbar, sets up the WebView clients and starts loading Config.FAQ_URL. The WebView
 * callbacks write to the bound progress bar, so onDestroyView detaches those callbacks before
 * unbinding sets the fields to null.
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.fruitful.dorsal.Config;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.presentation.BaseFragment;

public class FaqFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.progress_bar)
    ContentLoadingProgressBar mProgressBar;

    private Unbinder mUnbinder;

    /**
     * The arguments bundle is empty, and the fragment reads no arguments from it.
     */
    public static FaqFragment newInstance() {
        Bundle args = new Bundle();
        FaqFragment fragment = new FaqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        // Binding must happen before init, which uses every bound view. The returned Unbinder is
        // kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        init();
        SegmentManager.getInstance().screen("FAQ");
        return view;
    }

    private void init() {
        mToolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        // The back arrow asks the root navigator to go back, passing true.
        mToolbar.setNavigationOnClickListener(v -> getRootNavigator().goBack(true));

        mToolbar.inflateMenu(R.menu.tnc_menu);
        // Refresh reloads the current page. The listener returns true for every item, so each
        // click is reported as handled even when it is not refresh.
        mToolbar.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.action_refresh) {
                mWebView.reload();
            }
            return true;
        });

        // WebChromeClient reports progress from 0 to 100, so a max of 100 lets each value pass
        // straight through.
        mProgressBar.setMax(100);

        // Script and DOM storage are switched on before the first load, so the page runs with them
        // from the start.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // ContentLoadingProgressBar delays showing itself and, once shown, stays up for a
                // minimum time, so a very short load may never show it.
                mProgressBar.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.hide();
            }
        });

        mWebView.loadUrl(Config.FAQ_URL);
    }

    @Override
    public void onDestroyView() {
        // The chrome client is removed and the view client is replaced with a plain one before
        // unbind. Unbind sets mProgressBar to null, and a later load callback would otherwise
        // touch it.
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(new WebViewClient());
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected boolean lockSliding() {
        return true;
    }

    @Override
    protected void startingPoint() {

    }
}
