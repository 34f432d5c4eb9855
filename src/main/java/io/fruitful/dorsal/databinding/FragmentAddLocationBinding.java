/*
 * Holds typed references to the add-location screen's views: toolbar and toolbarTitle, a
 * FilterSearchLayout, a GoogleMapView, the viewGpsOff text view, a guide container with its
 * btGotIt button, a search RecyclerView and a SlidingLayout. It also holds the bound
 * SearchViewModel. Static inflate and bind overloads create the binding for
 * R.layout.fragment_add_location, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent() on. The concrete subclass writes the view model in
 * setSearchViewModel, which also registers for the model's changes; getSearchViewModel only reads
 * it back.
 */
package io.fruitful.dorsal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.presentation.map.GoogleMapView;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.SlidingLayout;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;

public abstract class FragmentAddLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button btGotIt;

  @NonNull
  public final FilterSearchLayout filterSearchLayout;

  @NonNull
  public final RelativeLayout guideContainer;

  @NonNull
  public final GoogleMapView mapView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final SlidingLayout slidingLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView viewGpsOff;

  @Bindable
  protected SearchViewModel mSearchViewModel;

  protected FragmentAddLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btGotIt, FilterSearchLayout filterSearchLayout, RelativeLayout guideContainer,
      GoogleMapView mapView, RecyclerView recyclerViewSearch, SlidingLayout slidingLayout,
      Toolbar toolbar, TextView toolbarTitle, TextView viewGpsOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGotIt = btGotIt;
    this.filterSearchLayout = filterSearchLayout;
    this.guideContainer = guideContainer;
    this.mapView = mapView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.slidingLayout = slidingLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewGpsOff = viewGpsOff;
  }

  /**
   * Implementations store the model in mSearchViewModel and schedule a rebind. Null is accepted
   * and leaves the bound views with null or zero values.
   */
  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    // Returns whatever the last setSearchViewModel stored, or null before any call.
    return mSearchViewModel;
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_add_location through ViewDataBinding and attaches the root to the parent
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentAddLocationBinding>inflateInternal(inflater, R.layout.fragment_add_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root gets no layout parameters from a container, and the caller
    // must attach it.
    return ViewDataBinding.<FragmentAddLocationBinding>inflateInternal(inflater, R.layout.fragment_add_location, null, false, component);
  }

  public static FragmentAddLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_add_location; the cast assumes the binding made
    // for that layout is this type.
    return (FragmentAddLocationBinding)bind(component, view, R.layout.fragment_add_location);
  }
}
