package io.fruitful.dorsal.presentation.viewmodel;

import androidx.databinding.Bindable;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.common.rx.StickyHeaderAwareAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;

/**
 * Collection with sticky section headers. createAdapter() must return an adapter that implements
 * StickyHeaderAwareAdapter; its decoration is exposed for the layout to add to the RecyclerView.
 *
 * @param <ResponseType> what source() emits
 * @param <Item>         the type of the list items
 */
public abstract class StickyHeaderViewModel<ResponseType, Item>
        extends CollectionViewModel<ResponseType, Item> {

    @Bindable
    public StickyRecyclerHeadersDecoration headerDecoration;

    @Override
    protected void onAdapterCreated(RecyclerAdapter<Item> adapter) {
        super.onAdapterCreated(adapter);
        headerDecoration = ((StickyHeaderAwareAdapter<Item>) adapter).getHeaderItemDecoration();
        notifyPropertyChanged(BR.headerDecoration);
    }
}
