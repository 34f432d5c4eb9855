/*
 * Declares the typed view references and the two bindable models, SettingViewModel and
 * BillingViewModel, for the fragment_setting layout, along with static factories that create or
 * attach the binding. The inflate overloads inflate R.layout.fragment_setting through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing view. The
 * overloads without a component argument pass DataBindingUtil's default component, and the ones
 * that take a component are deprecated. A concrete subclass fills the final view fields through
 * the constructor and implements setVm and setBillingViewModel to store into mVm and
 * mBillingViewModel, which the getters return.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.Button btnChangePassword;
    @NonNull
    public final android.widget.CheckBox cbLangEn;
    @NonNull
    public final android.widget.CheckBox cbLangFr;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAddFavouriteLocation;
    /**
     * Protected so the subclass setters can write them; both stay null until the matching setter
     * is called.
     */
    @Bindable
    protected io.fruitful.dorsal.ui.viewmodel.SettingViewModel mVm;
    @Bindable
    protected io.fruitful.dorsal.ui.viewmodel.BillingViewModel mBillingViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable objects the subclass tracks; the
     * view arguments come from the subclass's mapped bindings array.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView
        , android.widget.Button btnChangePassword
        , android.widget.CheckBox cbLangEn
        , android.widget.CheckBox cbLangFr
        , android.widget.LinearLayout mainContent
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvAddFavouriteLocation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.btnChangePassword = btnChangePassword;
        this.cbLangEn = cbLangEn;
        this.cbLangFr = cbLangFr;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvAddFavouriteLocation = tvAddFavouriteLocation;
    }
    public abstract void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.SettingViewModel vm);
    @Nullable
    public io.fruitful.dorsal.ui.viewmodel.SettingViewModel getVm() {
        return mVm;
    }
    public abstract void setBillingViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.BillingViewModel billingViewModel);
    @Nullable
    public io.fruitful.dorsal.ui.viewmodel.BillingViewModel getBillingViewModel() {
        return mBillingViewModel;
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, io.fruitful.dorsal.R.layout.fragment_setting, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, io.fruitful.dorsal.R.layout.fragment_setting, null, false, component);
    }
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingBinding)bind(component, view, io.fruitful.dorsal.R.layout.fragment_setting);
    }
}
