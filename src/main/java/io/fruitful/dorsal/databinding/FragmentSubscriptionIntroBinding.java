/*
 * Exposes the subscription intro screen's header image, WebView, ContentLoadingProgressBar, footer
 * LinearLayout and later and subscribe buttons, for R.layout.fragment_subscription_intro. It
 * declares no bindable variables, so there are no setters or getters beyond the view fields. A
 * subclass passes the six views to the constructor. The static inflate and bind overloads build
 * the binding, and those without a component argument use DataBindingUtil's default component.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

public abstract class FragmentSubscriptionIntroBinding extends ViewDataBinding {

    /**
     * Each field is final and non-null, assigned once in the constructor in the same alphabetical
     * order as its parameters.
     */
    @NonNull
    public final Button btLater;

    @NonNull
    public final Button btSubscribe;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ImageView header;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * _localFieldCount is handed to ViewDataBinding; FragmentSubscriptionIntroBindingImpl passes
     * 0, since nothing here is observed.
     */
    protected FragmentSubscriptionIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btLater
        , Button btSubscribe
        , LinearLayout footer
        , ImageView header
        , ContentLoadingProgressBar progressBar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLater = btLater;
        this.btSubscribe = btSubscribe;
        this.footer = footer;
        this.header = header;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public static FragmentSubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_subscription_intro and casts the result to this type. With
        // attachToRoot true, it is also added to root.
        return (FragmentSubscriptionIntroBinding)ViewDataBinding.<FragmentSubscriptionIntroBinding>inflateInternal(inflater, R.layout.fragment_subscription_intro, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false inflates the view detached, with no parent.
        return (FragmentSubscriptionIntroBinding)ViewDataBinding.<FragmentSubscriptionIntroBinding>inflateInternal(inflater, R.layout.fragment_subscription_intro, null, false, component);
    }

    @NonNull
    public static FragmentSubscriptionIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_subscription_intro instead of inflating a
        // new one.
        return (FragmentSubscriptionIntroBinding)bind(component, view, R.layout.fragment_subscription_intro);
    }
}
