/*
 * Static helpers that apply a value or listener to list-related views. Most are one-line
 * delegations.
 */
package io.fruitful.dorsal.common.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.fruitful.dorsal.presentation.component.EmptyView;

import rx.functions.Action1;

public class CollectionModuleBinding {
    public static void setRecyclerAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Removing the decoration before adding it keeps it attached only once when this runs again
     * with the same decoration. Without the removal, each call would add another copy and the
     * headers would be drawn repeatedly.
     */
    public static void setStickyHeader(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decoration) {
        recyclerView.removeItemDecoration(decoration);
        recyclerView.addItemDecoration(decoration);
    }

    public static void setEmptyViewMode(EmptyView emptyView, int mode) {
        emptyView.setMode(mode);
    }

    public static void setEmptyRetry(EmptyView emptyView, View.OnClickListener listener) {
        emptyView.setOnRetryClickListener(listener);
    }

    /**
     * Subscribes onRefresh to pull-to-refresh gestures, then sets the spinner from isRefreshing,
     * so passing false hides the spinner.
     */
    public static void setOnRefreshListener(SwipeRefreshLayout swipeRefreshLayout, Action1<Void> onRefresh, boolean isRefreshing) {
        RxSwipeRefreshLayout.refreshes(swipeRefreshLayout).subscribe(onRefresh);
        RxSwipeRefreshLayout.refreshing(swipeRefreshLayout).call(isRefreshing);
    }
}
