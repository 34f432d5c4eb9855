/*
 * Abstract base for search screens, built on a filter bar, a sliding results panel and an injected
 * search view model. Focus on the search field opens or closes the panel. Typed text is debounced
 * and sent to the view model's keyword search. Filter-tab changes run a surf spot search, but only
 * while the panel is open. The panel's visibility is the shared "search open" flag read by filter
 * handling and back handling. Results from the view model close the search and go to one of the
 * two subclass hooks, depending on their type.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.ui.model.FilterObject;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.SlidingLayout;
import io.fruitful.dorsal.ui.view.TabFilterLayout;
import io.fruitful.dorsal.ui.viewmodel.SearchViewModel;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public abstract class SearchFragment extends BaseFragment {

    /**
     * Filled by SearchFragment_MembersInjector and lifted into the lifecycle by the LightCycle
     * binder; both keyword search and result handling depend on it.
     */
    @Inject
    SearchViewModel searchViewModel;

    @BindView(R.id.sliding_layout)
    SlidingLayout mSlidingLayout;

    @BindView(R.id.filter_search_layout)
    FilterSearchLayout mFilterSearchLayout;

    @BindView(R.id.recycler_view_search)
    RecyclerView mRecyclerViewSearch;

    protected abstract int getMode();

    /**
     * Called on the main thread from the result subscription after the search UI has been
     * cancelled, when the view model emits a CountryStateZone.
     */
    protected abstract void onSelectedLocation(CountryStateZone country);

    /**
     * Same path as onSelectedLocation, taken when the emitted result is a SurfSpot.
     */
    protected abstract void onSelectedSurfSpot(SurfSpot surfSpot);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The panel starts hidden; its visibility is later read as the "search is open" flag by
        // onFilterChange and handleBackIfNeeded.
        mSlidingLayout.setVisible(false);
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getContext()));

        // The hook runs before the panel is toggled, so when focus is lost the view model is reset
        // while the panel is still visible.
        mFilterSearchLayout.setTextFocusChangeListener(hasFocus -> {
            onFilterSearchFocus(mFilterSearchLayout, hasFocus);
            mSlidingLayout.setVisible(hasFocus);
        });
        // set listener filter tab layout
        mFilterSearchLayout.setOnFilterListener(new TabFilterLayout.OnFilterListener() {
            @Override
            public void onClickFilterListener(int index) {
                hideKeyboard();
            }

            @Override
            public void onStateChangeListener(State state) {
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

        // Keystrokes go into the subject rather than straight to the view model, so the debounce
        // below can drop intermediate text.
        mFilterSearchLayout.setTextChangeListener(text -> mTextChangeStream.onNext(text));

        // A value passes only after 500 ms with no newer text, timed on the main thread. For
        // example, typing "abc" with 200 ms between keys gives one search for "abc", 500 ms after
        // the "c". The subscription is kept so onDestroyView can cancel it; each new view creates
        // a new one.
        mTextChangeSubscription = mTextChangeStream
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    searchViewModel.searchByKeyword(text);
                });
    }

    /**
     * Created once per fragment instance, so it outlives view recreation. Text emitted while
     * nothing is subscribed is simply not delivered.
     */
    private PublishSubject<String> mTextChangeStream = PublishSubject.create();

    private Subscription mTextChangeSubscription;

    @Override
    public void onDestroyView() {
        // Cancelling before super stops a pending debounced value from reaching the view model
        // after the view is gone. The null check makes a second call harmless.
        if (mTextChangeSubscription != null) {
            mTextChangeSubscription.unsubscribe();
            mTextChangeSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * By default, losing focus clears the view model's search state. The parameter shadows the
     * field of the same name, and subclasses may override.
     */
    protected void onFilterSearchFocus(FilterSearchLayout mFilterSearchLayout, boolean hasFocus) {
        if (!hasFocus) {
            searchViewModel.reset();
        }
    }

    /**
     * changedIndex is not used here; it is there for overrides. No search runs while the panel is
     * hidden.
     */
    protected void onFilterChange(FilterObject filterObject, int changedIndex) {
        if (mSlidingLayout.getVisible()) {
            searchViewModel.searchSurfSpot(filterObject);
        }
    }

    private void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Utils.hideKeyBoard(activity);
        }
    }

    @Override
    public boolean handleBackIfNeeded() {
        // While the panel is open, Back acts like Cancel and is consumed by returning true;
        // otherwise the base class decides.
        if (mSlidingLayout.getVisible()) {
            mFilterSearchLayout.performCancelClick();
            return true;
        } else {
            return super.handleBackIfNeeded();
        }
    }

    @Override
    protected void startingPoint() {
        // The stream is subscribed on the io scheduler and observed on the main thread, because
        // the handler touches views. The panel is cancelled before either hook runs, and results
        // of any other type are ignored after that cancel.
        searchViewModel.getResultStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mFilterSearchLayout.performCancelClick();
                    if (o instanceof SurfSpot) {
                        onSelectedSurfSpot((SurfSpot) o);
                    } else if (o instanceof CountryStateZone) {
                        onSelectedLocation((CountryStateZone) o);
                    }
                });
    }
}
