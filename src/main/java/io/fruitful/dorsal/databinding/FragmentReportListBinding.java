/*
 * Gives typed access to the views of the report list layout and holds the two models it observes:
 * a ReportListViewModel and a SearchViewModel. The concrete binding implements the two setters and
 * the update logic; this class only stores the views and the models. The static inflate and bind
 * methods create or attach a binding for R.layout.fragment_report_list, and the overloads without
 * a component use DataBindingUtil's default component.
 */
package io.fruitful.dorsal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;

/**
 * Callers work with this abstract type; the instance created by inflate or bind supplies setVm,
 * setSearchViewModel and the binding logic.
 */
public abstract class FragmentReportListBinding extends ViewDataBinding {
    /**
     * Each final view field is assigned once in the constructor, and callers can reach those views
     * directly.
     */
    @NonNull
    public final io.fruitful.dorsal.ui.view.DorsalAdsView dorsalAdsView;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabReport;
    @NonNull
    public final io.fruitful.dorsal.ui.view.FilterSearchLayout filterSearchLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.RelativeLayout mainContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewSearch;
    @NonNull
    public final io.fruitful.dorsal.ui.view.SlidingLayout slidingLayout;
    @Bindable
    protected io.fruitful.dorsal.ui.viewmodel.ReportListViewModel mVm;
    @Bindable
    protected io.fruitful.dorsal.ui.viewmodel.SearchViewModel mSearchViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the view
     * arguments are stored unchanged into the public fields.
     */
    protected FragmentReportListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.fruitful.dorsal.ui.view.DorsalAdsView dorsalAdsView
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabReport
        , io.fruitful.dorsal.ui.view.FilterSearchLayout filterSearchLayout
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView ivCover
        , android.widget.RelativeLayout mainContent
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView recyclerViewSearch
        , io.fruitful.dorsal.ui.view.SlidingLayout slidingLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dorsalAdsView = dorsalAdsView;
        this.fabReport = fabReport;
        this.filterSearchLayout = filterSearchLayout;
        this.frameLayout = frameLayout;
        this.ivCover = ivCover;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.recyclerViewSearch = recyclerViewSearch;
        this.slidingLayout = slidingLayout;
    }
    /**
     * The implementation decides how setting Vm, or setting it to null, updates the views.
     */
    public abstract void setVm(@Nullable io.fruitful.dorsal.ui.viewmodel.ReportListViewModel Vm);
    @Nullable
    public io.fruitful.dorsal.ui.viewmodel.ReportListViewModel getVm() {
        return mVm;
    }
    public abstract void setSearchViewModel(@Nullable io.fruitful.dorsal.ui.viewmodel.SearchViewModel SearchViewModel);
    @Nullable
    public io.fruitful.dorsal.ui.viewmodel.SearchViewModel getSearchViewModel() {
        return mSearchViewModel;
    }
    /**
     * Inflates using the default binding component; attachToRoot has the usual LayoutInflater
     * meaning for root.
     */
    @NonNull
    public static FragmentReportListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.fragment_report_list with an explicit component and returns the binding
     * that matches it.
     */
    @NonNull
    @Deprecated
    public static FragmentReportListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentReportListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null as parent and false for attaching, so the caller must add the returned root view
     * to a layout itself.
     */
    @NonNull
    @Deprecated
    public static FragmentReportListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static FragmentReportListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReportListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentReportListBinding)bind(component, view, R.layout.fragment_report_list);
    }
}
