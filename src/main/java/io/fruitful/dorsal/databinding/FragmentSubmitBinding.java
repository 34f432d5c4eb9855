/*
 * Holds typed references to every view of the submit layout, plus three bindable view models: a
 * SubmitViewModel named vm, a SearchViewModel and a BillingViewModel. The concrete subclass
 * locates the views, hands them to the protected constructor and implements the three setters. The
 * getters return whatever those implementations stored in the protected fields. The static inflate
 * and bind overloads are the entry points. Those without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads, which inflate or bind
 * R.layout.fragment_submit and cast the result.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.presentation.component.KeyboardInteractRelativeLayout;
import io.fruitful.dorsal.presentation.map.GoogleMapView;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.LockableScrollView;
import io.fruitful.dorsal.ui.view.SlidingLayout;
import io.fruitful.dorsal.ui.view.TextGroupView;
import io.fruitful.dorsal.ui.viewmodel.BillingViewModel;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;
import io.fruitful.dorsal.ui.viewmodel.SubmitViewModel;

public abstract class FragmentSubmitBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btAddMedia;

    @NonNull
    public final FilterSearchLayout filterSearchLayout;

    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View mapOverlayLayout;

    @NonNull
    public final GoogleMapView mapView;

    /**
     * Six radio buttons are kept as separate fields beside the three RadioGroups below, so a
     * caller can read or set one choice directly instead of searching a group.
     */
    @NonNull
    public final RadioButton rbFinDolphin;

    @NonNull
    public final RadioButton rbFinMoveCurve;

    @NonNull
    public final RadioButton rbFinMoveStraight;

    @NonNull
    public final RadioButton rbFinShark;

    @NonNull
    public final RadioButton rbTailLr;

    @NonNull
    public final RadioButton rbTailUd;

    /**
     * Both list fields share the RecyclerView type, so nothing in the types stops a caller from
     * mixing up recyclerView and recyclerViewSearch.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewSearch;

    /**
     * The three RadioGroup fields sit in alphabetical order between the lists and scrollView,
     * matching the constructor parameters.
     */
    @NonNull
    public final RadioGroup rgFinMovement;

    @NonNull
    public final RadioGroup rgFinType;

    @NonNull
    public final RadioGroup rgTailFinMovement;

    @NonNull
    public final LockableScrollView scrollView;

    @NonNull
    public final SlidingLayout slidingLayout;

    @NonNull
    public final KeyboardInteractRelativeLayout submitRootLayout;

    /**
     * Thirteen TextGroupView fields follow, from textGroupBait to textGroupWeather, in the same
     * order as their constructor parameters.
     */
    @NonNull
    public final TextGroupView textGroupBait;

    @NonNull
    public final TextGroupView textGroupComment;

    @NonNull
    public final TextGroupView textGroupDirectionHeaded;

    @NonNull
    public final TextGroupView textGroupDistanceFromShore;

    @NonNull
    public final TextGroupView textGroupEncounter;

    @NonNull
    public final TextGroupView textGroupInformed;

    @NonNull
    public final TextGroupView textGroupLocation;

    @NonNull
    public final TextGroupView textGroupNoShark;

    @NonNull
    public final TextGroupView textGroupSharkLength;

    @NonNull
    public final TextGroupView textGroupSharkType;

    @NonNull
    public final TextGroupView textGroupStateOfSea;

    @NonNull
    public final TextGroupView textGroupTime;

    @NonNull
    public final TextGroupView textGroupWeather;

    /**
     * The toolbar, its save button and its title are three separate fields; toolbarButtonSave and
     * toolbarTitle are not reached through toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageButton toolbarButtonSave;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvEdtLocation;

    @NonNull
    public final TextView viewGpsOff;

    @Bindable
    protected SubmitViewModel mVm;

    @Bindable
    protected SearchViewModel mSearchViewModel;

    @Bindable
    protected BillingViewModel mBillingViewModel;

    /**
     * Only stores what it is given. _localFieldCount goes to ViewDataBinding and sets how many
     * observable slots the subclass may register. Adding a view means inserting its parameter and
     * its field at the same alphabetical position.
     */
    protected FragmentSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btAddMedia
        , FilterSearchLayout filterSearchLayout
        , View mapOverlayLayout
        , GoogleMapView mapView
        , RadioButton rbFinDolphin
        , RadioButton rbFinMoveCurve
        , RadioButton rbFinMoveStraight
        , RadioButton rbFinShark
        , RadioButton rbTailLr
        , RadioButton rbTailUd
        , RecyclerView recyclerView
        , RecyclerView recyclerViewSearch
        , RadioGroup rgFinMovement
        , RadioGroup rgFinType
        , RadioGroup rgTailFinMovement
        , LockableScrollView scrollView
        , SlidingLayout slidingLayout
        , KeyboardInteractRelativeLayout submitRootLayout
        , TextGroupView textGroupBait
        , TextGroupView textGroupComment
        , TextGroupView textGroupDirectionHeaded
        , TextGroupView textGroupDistanceFromShore
        , TextGroupView textGroupEncounter
        , TextGroupView textGroupInformed
        , TextGroupView textGroupLocation
        , TextGroupView textGroupNoShark
        , TextGroupView textGroupSharkLength
        , TextGroupView textGroupSharkType
        , TextGroupView textGroupStateOfSea
        , TextGroupView textGroupTime
        , TextGroupView textGroupWeather
        , Toolbar toolbar
        , ImageButton toolbarButtonSave
        , TextView toolbarTitle
        , TextView tvEdtLocation
        , TextView viewGpsOff
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAddMedia = btAddMedia;
        this.filterSearchLayout = filterSearchLayout;
        this.mapOverlayLayout = mapOverlayLayout;
        this.mapView = mapView;
        this.rbFinDolphin = rbFinDolphin;
        this.rbFinMoveCurve = rbFinMoveCurve;
        this.rbFinMoveStraight = rbFinMoveStraight;
        this.rbFinShark = rbFinShark;
        this.rbTailLr = rbTailLr;
        this.rbTailUd = rbTailUd;
        this.recyclerView = recyclerView;
        this.recyclerViewSearch = recyclerViewSearch;
        this.rgFinMovement = rgFinMovement;
        this.rgFinType = rgFinType;
        this.rgTailFinMovement = rgTailFinMovement;
        this.scrollView = scrollView;
        this.slidingLayout = slidingLayout;
        this.submitRootLayout = submitRootLayout;
        this.textGroupBait = textGroupBait;
        this.textGroupComment = textGroupComment;
        this.textGroupDirectionHeaded = textGroupDirectionHeaded;
        this.textGroupDistanceFromShore = textGroupDistanceFromShore;
        this.textGroupEncounter = textGroupEncounter;
        this.textGroupInformed = textGroupInformed;
        this.textGroupLocation = textGroupLocation;
        this.textGroupNoShark = textGroupNoShark;
        this.textGroupSharkLength = textGroupSharkLength;
        this.textGroupSharkType = textGroupSharkType;
        this.textGroupStateOfSea = textGroupStateOfSea;
        this.textGroupTime = textGroupTime;
        this.textGroupWeather = textGroupWeather;
        this.toolbar = toolbar;
        this.toolbarButtonSave = toolbarButtonSave;
        this.toolbarTitle = toolbarTitle;
        this.tvEdtLocation = tvEdtLocation;
        this.viewGpsOff = viewGpsOff;
    }

    /**
     * Each of the three models has an abstract setter and a getter that only returns its protected
     * field, so how a new model reaches the views is up to the subclass.
     */
    public abstract void setVm(@Nullable SubmitViewModel vm);

    @Nullable
    public SubmitViewModel getVm() {
        return mVm;
    }

    public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

    @Nullable
    public SearchViewModel getSearchViewModel() {
        return mSearchViewModel;
    }

    public abstract void setBillingViewModel(@Nullable BillingViewModel billingViewModel);

    @Nullable
    public BillingViewModel getBillingViewModel() {
        return mBillingViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true, the inflated layout is
     * added to root, as with LayoutInflater.
     */
    @NonNull
    public static FragmentSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the binding that inflateInternal creates for R.layout.fragment_submit. If that
        // layout were bound to another type, the cast would throw ClassCastException.
        return (FragmentSubmitBinding)ViewDataBinding.<FragmentSubmitBinding>inflateInternal(inflater, R.layout.fragment_submit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the view is inflated without a parent and the root
        // element's layout params are not resolved against one.
        return (FragmentSubmitBinding)ViewDataBinding.<FragmentSubmitBinding>inflateInternal(inflater, R.layout.fragment_submit, null, false, component);
    }

    @NonNull
    public static FragmentSubmitBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from fragment_submit, rather than
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubmitBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding's static bind helper which binding to build for the
        // given view.
        return (FragmentSubmitBinding)bind(component, view, R.layout.fragment_submit);
    }
}
