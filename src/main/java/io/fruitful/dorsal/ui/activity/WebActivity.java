/*
 * Shows one web page in a WebView below a toolbar, taking the URL and title from the intent extras
 * that createWebIntent sets. The toolbar's navigation icon closes the screen and its refresh item
 * reloads the page, while a progress bar follows each load from start to finish. init uses the
 * bound views along with the url and title read just before it, so it has to stay after those
 * reads in onCreate.
 */
package io.fruitful.dorsal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.presentation.BaseActivity;

public class WebActivity extends BaseActivity {
    /**
     * Extra keys shared by createWebIntent and onCreate; both sides must use the same names.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progress_bar)
    ContentLoadingProgressBar mProgressBar;
    private String url;
    private String title;

    @Override
    protected void setActivityContentView() {
        setContentView(R.layout.layout_web);
        ButterKnife.bind(this);
    }

    @Override
    protected void startingPoint() {

    }

    /**
     * onCreate reads only these two extras, so an intent built without this method leaves url or
     * title null.
     */
    public static Intent createWebIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_URL, url);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra(ARG_URL);
        title = intent.getStringExtra(ARG_TITLE);

        init();
    }


    private void init() {
        mToolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbar.setTitle(title);
        mToolbar.inflateMenu(R.menu.tnc_menu);
        mToolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.action_refresh) {
                mWebView.reload();
            }
            // Returns true for every item, so any menu click counts as handled, not just refresh.
            return true;
        });


        // WebChromeClient reports progress from 0 to 100, matching this maximum, so a report of 40
        // fills the bar to 40%.
        mProgressBar.setMax(100);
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
                // ContentLoadingProgressBar delays showing and keeps a minimum display time, so a
                // very quick load may never show the bar at all.
                mProgressBar.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.hide();
            }
        });
        // Starts loading the URL from the intent, which then drives the progress and page
        // callbacks set above.
        mWebView.loadUrl(this.url);
    }
}
