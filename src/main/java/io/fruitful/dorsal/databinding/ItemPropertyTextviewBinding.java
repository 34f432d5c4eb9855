/*
 * Carries a single ReportProperty item for the item_property_textview layout; unlike the edit-text
 * variant, there is no parent view model. The inflate and bind overloads all route to
 * ViewDataBinding with R.layout.item_property_textview, and those without a component use
 * DataBindingUtil's default one. The abstract setItem lets the concrete class store the value and
 * request a rebind, and getItem reads it back.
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

@SuppressWarnings("unchecked")
public abstract class ItemPropertyTextviewBinding extends ViewDataBinding {
    protected ItemPropertyTextviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations store the value in mItem, the field getItem returns.
     */
    public abstract void setItem(@Nullable ReportProperty item);

    @Nullable
    public ReportProperty getItem() {
        return mItem;
    }

    /**
     * Null until setItem is called.
     */
    @Bindable
    protected ReportProperty mItem;

    @NonNull
    public static ItemPropertyTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the inflated root to parent; otherwise parent only supplies
        // layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPropertyTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemPropertyTextviewBinding) inflateInternal(inflater, R.layout.item_property_textview, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemPropertyTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPropertyTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the caller adds the returned root to a container itself.
        return (ItemPropertyTextviewBinding) inflateInternal(inflater, R.layout.item_property_textview, null, false, bindingComponent);
    }

    @NonNull
    public static ItemPropertyTextviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPropertyTextviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view as this layout with the given component, which may be null.
        return (ItemPropertyTextviewBinding) bind(bindingComponent, view, R.layout.item_property_textview);
    }
}
