package io.fruitful.dorsal.presentation.viewmodel;

import androidx.databinding.Bindable;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.common.rx.StickyHeaderAwareAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;

/**
 * Paged collection with sticky section headers. createAdapter() must return an adapter that
 * implements StickyHeaderAwareAdapter (and PagingAwareAdapter for the following pages).
 *
 * @param <ResponseType> what sourceOfPage() emits
 * @param <Item>         the type of the list items
 */
public abstract class StickyHeaderPagingViewModel<ResponseType, Item>
        extends PagingViewModel<ResponseType, Item> {

    @Bindable
    public StickyRecyclerHeadersDecoration headerDecoration;

    @Override
    protected void onAdapterCreated(RecyclerAdapter<Item> adapter) {
        super.onAdapterCreated(adapter);
        headerDecoration = ((StickyHeaderAwareAdapter<Item>) adapter).getHeaderItemDecoration();
        notifyPropertyChanged(BR.headerDecoration);
    }
}
