/*
 * Holds a ReportProperty item and a SelectReportPropertyViewModel parent for the
 * item_property_edittext layout, and offers static factories that inflate or bind that layout.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.item_property_edittext. The overloads without a component use DataBindingUtil's default
 * component. The abstract setters leave storing the value and scheduling a rebind to a concrete
 * subclass, while the getters only read the protected fields.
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

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.ReportProperty;
import io.fruitful.dorsal.ui.viewmodel.SelectReportPropertyViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemPropertyEdittextBinding extends ViewDataBinding {
    protected ItemPropertyEdittextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations must store the value in mItem, because getItem returns only that field.
     */
    public abstract void setItem(@Nullable ReportProperty item);

    @Nullable
    public ReportProperty getItem() {
        return mItem;
    }

    @Bindable
    protected ReportProperty mItem;

    /**
     * Implementations must store the value in mParent for getParent; the concrete class also
     * starts observing the new parent here.
     */
    public abstract void setParent(@Nullable SelectReportPropertyViewModel parent);

    @Nullable
    public SelectReportPropertyViewModel getParent() {
        return mParent;
    }

    @Bindable
    protected SelectReportPropertyViewModel mParent;

    /**
     * With attachToParent true the inflated root is added to parent; parent may be null when the
     * caller attaches it later.
     */
    @NonNull
    public static ItemPropertyEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPropertyEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemPropertyEdittextBinding) inflateInternal(inflater, R.layout.item_property_edittext, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemPropertyEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPropertyEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // container itself.
        return (ItemPropertyEdittextBinding) inflateInternal(inflater, R.layout.item_property_edittext, null, false, bindingComponent);
    }

    @NonNull
    public static ItemPropertyEdittextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPropertyEdittextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the given view as an item_property_edittext layout using the supplied component,
        // which may be null.
        return (ItemPropertyEdittextBinding) bind(bindingComponent, view, R.layout.item_property_edittext);
    }
}
