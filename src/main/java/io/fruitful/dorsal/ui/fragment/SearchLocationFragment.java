/*
 * Map-based counterpart of the search screen, with the same sliding panel, filter bar and Back
 * behaviour but no view model and no text search. Focus on the field toggles the panel, the filter
 * row and the bar's background colour together. Filter-tab callbacks read the filter object but
 * start no search. Subclasses hook into focus changes through onFilterSearchFocus.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;
import io.fruitful.dorsal.ui.fragment.base.MapFragment;
import io.fruitful.dorsal.ui.view.FilterSearchLayout;
import io.fruitful.dorsal.ui.view.SlidingLayout;
import io.fruitful.dorsal.ui.view.TabFilterLayout;

public abstract class SearchLocationFragment extends MapFragment {

    @BindView(R.id.sliding_layout)
    SlidingLayout mSlidingLayout;

    @BindView(R.id.filter_search_layout)
    FilterSearchLayout mFilterSearchLayout;

    @BindView(R.id.recycler_view_search)
    RecyclerView mRecyclerViewSearch;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hidden at start; its visibility is the flag handleBackIfNeeded uses to decide whether
        // Back closes the search.
        mSlidingLayout.setVisible(false);

        // The subclass hook runs first. The bar is then painted the primary colour while focused
        // and transparent otherwise, and the filter row and panel follow the same focus value.
        mFilterSearchLayout.setTextFocusChangeListener(hasFocus -> {
            onFilterSearchFocus(mFilterSearchLayout, hasFocus);
            if (hasFocus) {
                mFilterSearchLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            } else {
                mFilterSearchLayout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            }
            mFilterSearchLayout.showFilter(hasFocus);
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
                mFilterSearchLayout.getFilterObject();
            }

            @Override
            public void onZoneChangeListener(Zone zone) {
                mFilterSearchLayout.getFilterObject();
            }

            @Override
            public void onLocationChangeListener(SurfSpot surfSpot) {
                mFilterSearchLayout.getFilterObject();
            }
        });
    }

    /**
     * No-op by default, for subclasses to override; it runs before the colour and panel changes.
     */
    protected void onFilterSearchFocus(FilterSearchLayout mFilterSearchLayout, boolean hasFocus) {

    }

    @Override
    public boolean handleBackIfNeeded() {
        // An open panel turns Back into a cancel click and consumes the event.
        if (mSlidingLayout.getVisible()) {
            mFilterSearchLayout.performCancelClick();
            return true;
        } else {
            return super.handleBackIfNeeded();
        }
    }

    private void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Utils.hideKeyBoard(activity);
        }
    }

    @Override
    protected void startingPoint() {

    }
}
