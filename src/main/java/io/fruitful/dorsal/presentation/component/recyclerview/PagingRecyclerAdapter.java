package io.fruitful.dorsal.presentation.component.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.rx.PagingAwareAdapter;

/**
 * RecyclerAdapter that asks for the next page when its last item is bound, and shows the paging
 * state in an extra last row: a progress row while LOADING, an error row with a retry button on
 * ERROR, nothing when IDLE.
 *
 * @param <T> the type of the items
 */
public abstract class PagingRecyclerAdapter<T> extends RecyclerAdapter<T>
        implements PagingAwareAdapter<T> {

    private static final int TYPE_PAGING_PROGRESS = -2;
    private static final int TYPE_PAGING_ERROR = -3;

    private PagingState pagingState = PagingState.IDLE;
    private OnNextPageListener onNextPageListener;
    private View.OnClickListener onErrorRetryListener;

    public PagingRecyclerAdapter() {
        super();
    }

    public PagingRecyclerAdapter(boolean hasHeader, boolean selectable) {
        super(hasHeader, selectable);
    }

    public abstract View getPagingItemView(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * Same contract as getBaseItemViewType: an index into the items, non-negative types only.
     */
    public int getPagingItemViewType(int position) {
        return super.getBaseItemViewType(position);
    }

    @Override
    public View getBaseItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return getPagingItemView(inflater, parent, viewType);
    }

    @Override
    public int getBaseItemViewType(int position) {
        return getPagingItemViewType(position);
    }

    // PagingAwareAdapter

    @Override
    public void setPagingState(PagingState state) {
        if (state == pagingState) {
            return;
        }
        boolean hadPagingRow = hasPagingRow();
        pagingState = state;
        int pagingRowPosition = super.getItemCount();
        if (hadPagingRow && hasPagingRow()) {
            notifyItemChanged(pagingRowPosition);
        } else if (hadPagingRow) {
            notifyItemRemoved(pagingRowPosition);
        } else {
            notifyItemInserted(pagingRowPosition);
        }
    }

    @Override
    public void setOnNexPageListener(OnNextPageListener onNextPageListener) {
        this.onNextPageListener = onNextPageListener;
    }

    @Override
    public void setOnErrorRetryListener(View.OnClickListener onErrorRetryListener) {
        this.onErrorRetryListener = onErrorRetryListener;
    }

    @Override
    public boolean isIdle() {
        return pagingState == PagingState.IDLE;
    }

    @Override
    public void onError(Throwable e) {
        setPagingState(PagingState.ERROR);
    }

    // RecyclerView.Adapter

    private boolean hasPagingRow() {
        return pagingState != PagingState.IDLE;
    }

    private boolean isPagingRow(int position) {
        return hasPagingRow() && position == super.getItemCount();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasPagingRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isPagingRow(position)) {
            return pagingState == PagingState.LOADING ? TYPE_PAGING_PROGRESS : TYPE_PAGING_ERROR;
        }
        return super.getItemViewType(position);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PAGING_PROGRESS) {
            return new SimpleViewHolder(
                    inflater.inflate(R.layout.layout_paging_progress, parent, false));
        }
        if (viewType == TYPE_PAGING_ERROR) {
            View view = inflater.inflate(R.layout.layout_paging_error, parent, false);
            // The listener is read at click time, so it may be set after the row exists.
            view.findViewById(R.id.btPagingRetry).setOnClickListener(v -> {
                if (onErrorRetryListener != null) {
                    onErrorRetryListener.onClick(v);
                }
            });
            return new SimpleViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        if (isPagingRow(position)) {
            return;
        }
        super.onBindViewHolder(holder, position);
        if (position == super.getItemCount() - 1 && super.getItemViewType(position) >= 0
                && isIdle() && onNextPageListener != null) {
            // Posted: the listener changes the paging state, which must not happen during layout.
            holder.itemView.post(() -> {
                if (onNextPageListener != null) {
                    onNextPageListener.onNextPage();
                }
            });
        }
    }
}
