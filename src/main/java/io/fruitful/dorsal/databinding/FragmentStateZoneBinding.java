/*
 * Declares typed references to the views of the fragment_state_zone layout, among them an
 * AppBarLayout with a CollapsingToolbarLayout, a FloatingActionButton, a cover ImageView, a
 * RecyclerView and a FilterSearchLayout, along with a bindable ZoneViewModel. The static inflate
 * and bind factories create or attach the binding for R.layout.fragment_state_zone. The overloads
 * without a component use DataBindingUtil's default component, and the ones that take a component
 * are deprecated. A concrete subclass passes the mapped views into the constructor and implements
 * setVm, storing the model that getVm returns.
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

public abstract class FragmentStateZoneBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btnReports;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabReport;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final io.fruitful.dorsal.ui.view.FilterSearchLayout view;
    /**
     * Null until setVm is called; protected so the subclass setter can write it.
     */
    @Bindable
    protected io.fruitful.dorsal.ui.viewmodel.ZoneViewModel mVm;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable objects the subclass
     * tracks; the ten view arguments are stored in the final fields unchanged.
     */
    protected FragmentStateZoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.Button btnReports
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabReport
        , android.widget.ImageView ivCover
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView2
        , androidx.appcompat.widget.Toolbar toolbar
        , io.fruitful.dorsal.ui.view.FilterSearchLayout view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnReports = btnReports;
        this.collapsingToolbar = collapsingToolbar;
        this.fabReport = fabReport;
        this.ivCover = ivCover;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.textView2 = textView2;
        this.toolbar = toolbar;
        this.view = view;
    }
    public abstract void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.ZoneViewModel vm);
    @Nullable
    public io.fruitful.dorsal.ui.viewmodel.ZoneViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentStateZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStateZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStateZoneBinding>inflateInternal(inflater, io.fruitful.dorsal.R.layout.fragment_state_zone, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentStateZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStateZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentStateZoneBinding>inflateInternal(inflater, io.fruitful.dorsal.R.layout.fragment_state_zone, null, false, component);
    }
    @NonNull
    public static FragmentStateZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStateZoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStateZoneBinding)bind(component, view, io.fruitful.dorsal.R.layout.fragment_state_zone);
    }
}
