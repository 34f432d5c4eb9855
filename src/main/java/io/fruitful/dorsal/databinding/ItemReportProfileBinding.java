/*
 * Holds four view references for the item_report_profile layout, plus a Report item, and offers
 * factory methods that inflate or bind that layout. A subclass maps the views from the layout and
 * passes them to the constructor, which stores them as public final fields. setItem is abstract,
 * so the subclass decides how the item reaches those views. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.item_report_profile, using
 * DataBindingUtil's default component when none is given.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Report;

@SuppressWarnings("unchecked")
public abstract class ItemReportProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClock;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvReportLocation;
    @NonNull
    public final TextView tvReportTime;

    /**
     * Views must be passed in the order ivClock, tvCount, tvReportLocation, tvReportTime; they are
     * stored as given, so swapping two would attach the wrong view to a field.
     */
    protected ItemReportProfileBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivClock, TextView tvCount, TextView tvReportLocation, TextView tvReportTime) {
        super(bindingComponent, root, localFieldCount);
        this.ivClock = ivClock;
        this.tvCount = tvCount;
        this.tvReportLocation = tvReportLocation;
        this.tvReportTime = tvReportTime;
    }

    /**
     * Implementations keep the value in mItem, the field getItem returns.
     */
    public abstract void setItem(@Nullable Report item);

    @Nullable
    public Report getItem() {
        return mItem;
    }

    /**
     * Null until setItem is called.
     */
    @Bindable
    protected Report mItem;

    @NonNull
    public static ItemReportProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the inflated root to parent; otherwise parent only supplies
        // layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemReportProfileBinding) inflateInternal(inflater, R.layout.item_report_profile, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemReportProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent or attachment, leaving the caller to add the root to a
        // container.
        return (ItemReportProfileBinding) inflateInternal(inflater, R.layout.item_report_profile, null, false, bindingComponent);
    }

    @NonNull
    public static ItemReportProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the given view as an item_report_profile layout using the supplied component,
        // which may be null.
        return (ItemReportProfileBinding) bind(bindingComponent, view, R.layout.item_report_profile);
    }
}
