/*
 * Exposes five views of the item_report layout as public final fields, along with a Report item:
 * three ImageViews and two TextViews. A subclass supplies the views, picked from its mapped
 * bindings array, and the constructor stores them so callers can reach them directly. Every
 * inflate and bind overload goes through ViewDataBinding with R.layout.item_report, using
 * DataBindingUtil's default component when none is given. The abstract setItem leaves pushing the
 * item into those views to the concrete class.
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
public abstract class ItemReportBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icPhoto;
    @NonNull
    public final ImageView icVideo;
    @NonNull
    public final ImageView icVideoLink;
    @NonNull
    public final TextView tvReportLocation;
    @NonNull
    public final TextView tvReportTime;

    /**
     * Views arrive in a fixed parameter order; the subclass passes bindings[3], [4], [5], [1] and
     * [2] in that order, so changing the order would attach the wrong views to these fields.
     */
    protected ItemReportBinding(Object bindingComponent, View root, int localFieldCount, ImageView icPhoto, ImageView icVideo, ImageView icVideoLink, TextView tvReportLocation, TextView tvReportTime) {
        super(bindingComponent, root, localFieldCount);
        this.icPhoto = icPhoto;
        this.icVideo = icVideo;
        this.icVideoLink = icVideoLink;
        this.tvReportLocation = tvReportLocation;
        this.tvReportTime = tvReportTime;
    }

    /**
     * Concrete classes store the value in mItem, the field getItem returns.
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
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the inflated root to parent; otherwise parent only supplies
        // layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemReportBinding) inflateInternal(inflater, R.layout.item_report, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the returned root must be added to a container by the
        // caller.
        return (ItemReportBinding) inflateInternal(inflater, R.layout.item_report, null, false, bindingComponent);
    }

    @NonNull
    public static ItemReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view as an item_report layout with the given component, which may be
        // null.
        return (ItemReportBinding) bind(bindingComponent, view, R.layout.item_report);
    }
}
