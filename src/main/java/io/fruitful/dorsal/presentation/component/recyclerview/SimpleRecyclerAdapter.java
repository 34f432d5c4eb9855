package io.fruitful.dorsal.presentation.component.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerAdapter whose rows all use one (data-binding) layout.
 *
 * @param <T> the type of the items
 */
public class SimpleRecyclerAdapter<T> extends RecyclerAdapter<T> {

    private final int layoutId;

    public SimpleRecyclerAdapter(int layoutId) {
        super();
        this.layoutId = layoutId;
    }

    /**
     * @see RecyclerAdapter#RecyclerAdapter(boolean, boolean)
     */
    public SimpleRecyclerAdapter(int layoutId, boolean hasHeader, boolean selectable) {
        super(hasHeader, selectable);
        this.layoutId = layoutId;
    }

    @Override
    public View getBaseItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(layoutId, parent, false);
    }
}
