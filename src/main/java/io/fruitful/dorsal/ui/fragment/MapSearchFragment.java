/*
 * Abstract map screen with a search panel that subclasses specialise. startingPoint builds the
 * search component from the subclass's mode and search-everything flag, injects the
 * SearchViewModel, and sends each search result to onSelectedSurfSpot or onSelectedLocation
 * depending on its type. onViewCreated hides the sliding panel and shows it only while the search
 * field has focus. It also feeds typed text through a debounced stream into keyword searches.
 * Filter tab changes pass a type number to onFilterChange. A back press closes the open panel
 * before the parent's handling runs.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;
import io.fruitful.dorsal.di.components.DaggerSearchComponent;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.ui.fragment.base.MapFragment;
import io.fruitful.dorsal.ui.model.FilterObject;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.SlidingLayout;
import io.fruitful.dorsal.ui.view.TabFilterLayout;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.subjects.PublishSubject;

public abstract class MapSearchFragment extends MapFragment {

    @Inject
    SearchViewModel mSearchViewModel;

    @BindView(R.id.sliding_layout)
    SlidingLayout mSlidingLayout;
    @BindView(R.id.filter_search_layout)
    FilterSearchLayout mFilterSearchLayout;
    @BindView(R.id.recycler_view_search)
    RecyclerView mRecyclerViewSearch;


    /**
     * Receives every raw text change. Debouncing is applied on the subscription, not here, so each
     * keystroke is pushed.
     */
    private PublishSubject<String> mTextChangeStream = PublishSubject.create();
    /**
     * Kept so that a recreated view replaces the old debounced subscription instead of adding a
     * second one.
     */
    private Subscription mTextChangeSubscription;

    @Override
    protected boolean supportLocationService() {
        return true;
    }

    @Override
    protected void startingPoint() {
        // mSearchViewModel stays null until this inject call finishes, so the result subscription
        // below and the keyword searches set up in onViewCreated rely on it having run.
        DaggerSearchComponent.builder()
                .applicationComponent(App.getInstance().getApplicationComponent())
                .searchModule(new SearchModule(getMode(), isSearchEverything()))
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // SurfSpot is tested first, so an object that matches both types goes to
        // onSelectedSurfSpot. Results of any other type fall through both checks and are dropped.
        mSearchViewModel.getResultStream().subscribe(location -> {
            if (location instanceof SurfSpot) {
                onSelectedSurfSpot((SurfSpot) location);
            } else if (location instanceof CountryStateZone) {
                onSelectedLocation((CountryStateZone) location);

            }
        });
    }

    /**
     * Defaults to false. It is read only when SearchModule is built in startingPoint, so an
     * override takes effect at injection time.
     */
    protected boolean isSearchEverything() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The panel starts hidden. The focus listener below is where it is shown again.
        mSlidingLayout.setVisible(false);
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        // The subclass hook runs before the panel's visibility changes, so the hook sees the old
        // visibility.
        mFilterSearchLayout.setTextFocusChangeListener(hasFocus -> {
            onFilterSearchFocus(mFilterSearchLayout, hasFocus);
            mSlidingLayout.setVisible(hasFocus);
        });
        // filter type: 0 state, 1 zone, 2 surf spot
        mFilterSearchLayout.setOnFilterListener(new TabFilterLayout.OnFilterListener() {
            @Override
            public void onClickFilterListener(int typeFilter) {
                // Tapping a filter tab only hides the keyboard and starts no search.
                hideKeyboard();
            }

            @Override
            public void onStateChangeListener(State state) {
                // State and zone changes pass types 0 and 1. The default onFilterChange ignores
                // both, so only overriding subclasses react to them.
                onFilterChange(mFilterSearchLayout.getFilterObject(), 0);
            }

            @Override
            public void onZoneChangeListener(Zone zone) {
                onFilterChange(mFilterSearchLayout.getFilterObject(), 1);
            }

            @Override
            public void onLocationChangeListener(SurfSpot surfSpot) {
                onFilterChange(mFilterSearchLayout.getFilterObject(), 2);
            }
        });

        mFilterSearchLayout.setTextChangeListener(text ->
                mTextChangeStream.onNext(text)
        );

        // Without this unsubscribe, recreating the view would leave two debounced listeners on the
        // same stream, and each pause would start two keyword searches.
        if (mTextChangeSubscription != null) mTextChangeSubscription.unsubscribe();
        // Example: typing "a", "ab", "abc" with gaps under 500 ms emits only "abc", 500 ms after
        // the last keystroke, on the main thread.
        mTextChangeSubscription = mTextChangeStream.debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(s -> mSearchViewModel.searchByKeyword(s));
    }

    /**
     * Empty hook called on every focus change of the search text, before the panel is shown or
     * hidden.
     */
    protected void onFilterSearchFocus(FilterSearchLayout filterSearchLayout, boolean hasFocus) {

    }

    protected abstract int getMode();

    protected abstract void onSelectedLocation(CountryStateZone location);


    protected abstract void onSelectedSurfSpot(SurfSpot surfSpot);

    /**
     * The default only forwards a picked surf spot to onSelectedSurfSpot. It relies on
     * getFilterObject holding that spot when type 2 arrives.
     */
    protected void onFilterChange(FilterObject filterObject, int filterType) {
        // only a picked surf spot is handled here
        if (filterType == 2) {
            onSelectedSurfSpot(filterObject.getSurfSpot());
        }
    }

    /**
     * getActivity returns null while the fragment is detached. In that case the keyboard is left
     * alone rather than throwing.
     */
    private void hideKeyboard() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) Utils.hideKeyBoard(activity);
    }

    /**
     * Returns true to consume the back press while the panel is open. It closes the panel through
     * the filter layout's cancel action instead of setting visibility directly.
     */
    @Override
    public boolean handleBackIfNeeded() {
        if (mSlidingLayout.getVisible()) {
            mFilterSearchLayout.performCancelClick();
            return true;
        } else {
            return super.handleBackIfNeeded();
        }
    }

}
