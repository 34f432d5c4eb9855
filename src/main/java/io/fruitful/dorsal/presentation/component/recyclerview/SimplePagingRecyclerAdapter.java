package io.fruitful.dorsal.presentation.component.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * PagingRecyclerAdapter whose item rows all use one (data-binding) layout.
 *
 * @param <T> the type of the items
 */
public class SimplePagingRecyclerAdapter<T> extends PagingRecyclerAdapter<T> {

    private final int layoutId;

    public SimplePagingRecyclerAdapter(int layoutId) {
        super();
        this.layoutId = layoutId;
    }

    @Override
    public View getPagingItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(layoutId, parent, false);
    }
}
