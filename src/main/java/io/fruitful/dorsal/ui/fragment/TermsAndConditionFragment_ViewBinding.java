/*
 * Binds TermsAndConditionFragment's five view fields to views in the inflated layout by id, using
 * ButterKnife. Each lookup is required and typed, so a missing or mismatched view fails at bind
 * time. unbind nulls the same fields, and the fragment calls it from onDestroyView.
 */
package io.fruitful.dorsal.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class TermsAndConditionFragment_ViewBinding implements Unbinder {
  private TermsAndConditionFragment target;

  public TermsAndConditionFragment_ViewBinding(TermsAndConditionFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    target.mTvDisagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'mTvDisagree'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionFragment target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebView = null;
    target.mTvAgree = null;
    target.mTvDisagree = null;
    target.mProgressBar = null;
  }
}
