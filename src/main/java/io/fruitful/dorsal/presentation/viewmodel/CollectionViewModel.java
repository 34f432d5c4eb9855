package io.fruitful.dorsal.presentation.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.Bindable;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.presentation.component.EmptyView;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Loads a list from source(), maps it with transformer() and shows it in the adapter from
 * createAdapter(). The public fields are read by the data-binding layouts (adapter, empty view
 * mode, pull-to-refresh and retry).
 *
 * @param <ResponseType> what source() emits
 * @param <Item>         the type of the list items
 */
public abstract class CollectionViewModel<ResponseType, Item> extends BaseViewModel {

    @Bindable
    public RecyclerAdapter<Item> adapter;

    /**
     * One of the EmptyView modes. Hidden until a load starts.
     */
    @Bindable
    public int emptyViewMode = EmptyView.MODE_CONTENT;

    @Bindable
    public boolean refreshing;

    @Bindable
    public Action1<Void> onRefresh = ignored -> refresh();

    /**
     * Loads again after an error, without the pull-to-refresh indicator.
     */
    public View.OnClickListener onRetryListener = view -> load(false);

    private boolean disableEmptyView;
    private boolean resetWhenRefresh;
    private boolean loaded;
    private Subscription sourceSubscription;

    protected abstract RecyclerAdapter<Item> createAdapter();

    protected abstract Observable<ResponseType> source();

    /**
     * Called on every load, before subscribing to source().
     */
    protected abstract Func1<ResponseType, List<Item>> transformer();

    /**
     * Runs on the main thread after the adapter got the new list.
     */
    protected void onAfterSourceChanged(List<Item> items) {
    }

    /**
     * Runs once, right after createAdapter().
     */
    protected void onAdapterCreated(RecyclerAdapter<Item> adapter) {
    }

    /**
     * Null until the adapter is created by the first restore or load.
     */
    public RecyclerAdapter<Item> getAdapter() {
        return adapter;
    }

    @Override
    public void onViewModelRestoreInstanceState(Bundle savedInstanceState) {
        super.onViewModelRestoreInstanceState(savedInstanceState);
        ensureAdapter();
    }

    /**
     * Drops a load in progress. A list that never finished loading is loaded again by the next
     * connect().
     */
    @Override
    public void onViewModelDestroy() {
        cancelLoading();
        super.onViewModelDestroy();
    }

    /**
     * Loads the list unless it is already loaded or loading, so a recreated view keeps its items.
     */
    public void connect() {
        if (!loaded && !isLoading()) {
            load(false);
        }
    }

    /**
     * Loads the list again, replacing the items when the new list arrives.
     */
    public void refresh() {
        load(true);
    }

    /**
     * Cancels loading and empties the list; the next connect() loads from scratch.
     */
    public void reset() {
        cancelLoading();
        loaded = false;
        if (adapter != null) {
            adapter.clear();
        }
        setRefreshing(false);
        setEmptyViewMode(EmptyView.MODE_CONTENT);
    }

    /**
     * True keeps the empty view hidden in every state.
     */
    public void setDisableEmptyView(boolean disableEmptyView) {
        this.disableEmptyView = disableEmptyView;
        if (disableEmptyView) {
            setEmptyViewMode(EmptyView.MODE_CONTENT);
        }
    }

    /**
     * True empties the list as soon as refresh() starts, instead of keeping the old items until
     * the new ones arrive.
     */
    public void setResetWhenRefresh(boolean resetWhenRefresh) {
        this.resetWhenRefresh = resetWhenRefresh;
    }

    protected boolean isLoading() {
        return sourceSubscription != null && !sourceSubscription.isUnsubscribed();
    }

    protected void load(boolean refresh) {
        ensureAdapter();
        cancelLoading();
        if (refresh && resetWhenRefresh) {
            adapter.clear();
        }
        // The swipe indicator only shows over items; an empty list shows the empty view's progress.
        setRefreshing(refresh && !adapter.isEmpty());
        if (adapter.isEmpty()) {
            setEmptyViewMode(EmptyView.MODE_LOADING);
        }
        sourceSubscription = source()
                .map(transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSourceLoaded, this::onSourceError, this::onSourceCompleted);
    }

    /**
     * Receives each list emitted by the source; a null list counts as empty.
     */
    protected void onSourceLoaded(List<Item> items) {
        List<Item> result = items != null ? items : new ArrayList<>();
        loaded = true;
        adapter.setItems(result);
        setRefreshing(false);
        updateEmptyViewMode();
        onAfterSourceChanged(result);
    }

    protected void onSourceError(Throwable throwable) {
        throwable.printStackTrace();
        setRefreshing(false);
        setEmptyViewMode(adapter.isEmpty() ? EmptyView.MODE_ERROR : EmptyView.MODE_CONTENT);
    }

    /**
     * Also covers a source that completes without emitting a list.
     */
    private void onSourceCompleted() {
        loaded = true;
        setRefreshing(false);
        updateEmptyViewMode();
    }

    protected void cancelLoading() {
        if (sourceSubscription != null) {
            sourceSubscription.unsubscribe();
            sourceSubscription = null;
        }
    }

    protected void updateEmptyViewMode() {
        setEmptyViewMode(adapter.isEmpty() ? EmptyView.MODE_EMPTY : EmptyView.MODE_CONTENT);
    }

    protected void setEmptyViewMode(int mode) {
        int newMode = disableEmptyView ? EmptyView.MODE_CONTENT : mode;
        if (emptyViewMode != newMode) {
            emptyViewMode = newMode;
            notifyPropertyChanged(BR.emptyViewMode);
        }
    }

    /**
     * Always notifies, so a swipe indicator started by the gesture itself is stopped too.
     */
    protected void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(BR.refreshing);
    }

    private void ensureAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
            onAdapterCreated(adapter);
            notifyPropertyChanged(BR.adapter);
        }
    }
}
