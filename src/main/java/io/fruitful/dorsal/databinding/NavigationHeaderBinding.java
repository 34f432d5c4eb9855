/*
 * Abstract binding for the navigation_header layout. It exposes the avatar image, the header
 * layout and the email and name text views as final fields, and it holds the bound
 * AccountViewModel in mVm, which subclasses assign through setVm. The static inflate overloads
 * create the view from R.layout.navigation_header, and the bind overloads attach to a view that
 * already exists. The overloads that take no component pass DataBindingUtil's default component.
 * Each result is cast to this type, so it relies on the binding mapper returning the matching
 * implementation for this layout.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.AccountViewModel;

public abstract class NavigationHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout layoutNavigationHeader;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvName;

    @Bindable
    protected AccountViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the view arguments
     * come from the array the subclass builds with mapBindings.
     */
    protected NavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar
        , LinearLayout layoutNavigationHeader
        , TextView tvEmail
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.layoutNavigationHeader = layoutNavigationHeader;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
    }
    /**
     * In NavigationHeaderBindingImpl this registers the model for change callbacks, marks it dirty
     * and requests a rebind.
     */
    public abstract void setVm(@Nullable AccountViewModel Vm);

    @Nullable
    public AccountViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NavigationHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.navigation_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false inflates the view detached and without parent layout
        // params.
        return (NavigationHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.navigation_header, null, false, bindingComponent);
    }
    @NonNull
    public static NavigationHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavigationHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of a navigation_header layout, since the result is cast
        // to this binding type.
        return (NavigationHeaderBinding)bind(bindingComponent, view, R.layout.navigation_header);
    }
}
