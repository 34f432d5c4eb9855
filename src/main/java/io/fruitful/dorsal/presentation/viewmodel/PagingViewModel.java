package io.fruitful.dorsal.presentation.viewmodel;

import io.fruitful.dorsal.common.rx.PagingAwareAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Collection loaded page by page. Pages are indexed from 0; a load or refresh fetches page 0 and
 * the adapter asks for the following pages as the user reaches the end of the list. A page shorter
 * than the page size is the last one.
 *
 * @param <ResponseType> what sourceOfPage() emits
 * @param <Item>         the type of the list items
 */
public abstract class PagingViewModel<ResponseType, Item>
        extends CollectionViewModel<ResponseType, Item> {

    private int pageSize = 10;
    private int pageIndex;
    private boolean hasMorePages;
    private Subscription pageSubscription;

    protected abstract Observable<ResponseType> sourceOfPage(int pageIndex);

    @Override
    protected Observable<ResponseType> source() {
        hasMorePages = false;
        return sourceOfPage(0);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The adapter must be a PagingAwareAdapter for the following pages to be requested.
     */
    @Override
    protected void onAdapterCreated(RecyclerAdapter<Item> adapter) {
        super.onAdapterCreated(adapter);
        if (adapter instanceof PagingAwareAdapter) {
            PagingAwareAdapter<Item> pagingAdapter = (PagingAwareAdapter<Item>) adapter;
            pagingAdapter.setOnNexPageListener(this::loadNextPage);
            pagingAdapter.setOnErrorRetryListener(view -> loadNextPage());
        }
    }

    @Override
    protected void onSourceLoaded(List<Item> items) {
        pageIndex = 0;
        hasMorePages = items != null && items.size() >= pageSize;
        super.onSourceLoaded(items);
    }

    @Override
    protected void cancelLoading() {
        super.cancelLoading();
        if (pageSubscription != null) {
            pageSubscription.unsubscribe();
            pageSubscription = null;
        }
        setPagingState(PagingAwareAdapter.PagingState.IDLE);
    }

    @Override
    public void reset() {
        super.reset();
        pageIndex = 0;
        hasMorePages = false;
    }

    /**
     * Appends the page after the last one loaded. Does nothing while a page is loading or after
     * the last page.
     */
    protected void loadNextPage() {
        if (!hasMorePages || (pageSubscription != null && !pageSubscription.isUnsubscribed())) {
            return;
        }
        final int nextPage = pageIndex + 1;
        setPagingState(PagingAwareAdapter.PagingState.LOADING);
        pageSubscription = sourceOfPage(nextPage)
                .map(transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    List<Item> page = items != null ? items : new ArrayList<>();
                    pageIndex = nextPage;
                    hasMorePages = page.size() >= pageSize;
                    setPagingState(PagingAwareAdapter.PagingState.IDLE);
                    getAdapter().getItems().addAll(page);
                    getAdapter().notifyDataSetChanged();
                    updateEmptyViewMode();
                    onAfterSourceChanged(page);
                }, throwable -> {
                    throwable.printStackTrace();
                    setPagingState(PagingAwareAdapter.PagingState.ERROR);
                });
    }

    private void setPagingState(PagingAwareAdapter.PagingState state) {
        if (getAdapter() instanceof PagingAwareAdapter) {
            ((PagingAwareAdapter<Item>) getAdapter()).setPagingState(state);
        }
    }
}
