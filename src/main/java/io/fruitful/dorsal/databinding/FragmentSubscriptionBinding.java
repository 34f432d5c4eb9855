/*
 * Exposes the subscription screen's later and subscribe buttons, its promo-code EditText and a
 * SubscriptionViewModel slot named vm, for R.layout.fragment_subscription. A subclass supplies the
 * three views to the constructor and implements setVm, and getVm returns the stored field. The
 * inflate and bind overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated overloads, which do the work.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.SubscriptionViewModel;

public abstract class FragmentSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final Button btLater;

    @NonNull
    public final Button btSubscribe;

    @NonNull
    public final EditText etPromo;

    /**
     * FragmentSubscriptionBindingImpl.setVm assigns this field directly; it starts null.
     */
    @Bindable
    protected SubscriptionViewModel mVm;

    /**
     * Parameters follow the same alphabetical order as the fields; _localFieldCount goes to
     * ViewDataBinding.
     */
    protected FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btLater
        , Button btSubscribe
        , EditText etPromo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLater = btLater;
        this.btSubscribe = btSubscribe;
        this.etPromo = etPromo;
    }

    public abstract void setVm(@Nullable SubscriptionViewModel vm);

    @Nullable
    public SubscriptionViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_subscription and casts the result. With attachToRoot true, it
        // is also added to root.
        return (FragmentSubscriptionBinding)ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false leaves the inflated view detached, with no parent.
        return (FragmentSubscriptionBinding)ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, null, false, component);
    }

    @NonNull
    public static FragmentSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for an existing view of fragment_subscription instead of inflating a
        // new one.
        return (FragmentSubscriptionBinding)bind(component, view, R.layout.fragment_subscription);
    }
}
