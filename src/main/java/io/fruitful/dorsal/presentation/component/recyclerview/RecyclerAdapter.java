package io.fruitful.dorsal.presentation.component.recyclerview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.common.rx.ItemAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.selector.Selector;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with an optional header row.
 * <p>
 * Rows inflated from a data-binding layout get the variables item, itemPosition and every value
 * added with addBinding. A tap on a row selects it (when the adapter is selectable; single choice)
 * and then reaches the OnItemClickListener. The selected state is also set on the row view, so
 * state_selected drawables follow it.
 *
 * @param <T> the type of the items
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder>
        implements ItemAdapter<T> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = -1;

    /**
     * Rebinds only the selected state, so a row keeps its view (and its focus) on selection.
     */
    private static final Object PAYLOAD_SELECTION = new Object();

    private final boolean hasHeader;
    private final boolean selectable;
    private final List<T> items = new ArrayList<>();
    private final SparseArray<Object> bindings = new SparseArray<>();
    private final Selector selector = new Selector();
    private OnItemClickListener<T> onItemClickListener;

    public RecyclerAdapter() {
        this(false, true);
    }

    /**
     * @param hasHeader  adds a first row made by getHeaderView
     * @param selectable whether a tap selects the row
     */
    public RecyclerAdapter(boolean hasHeader, boolean selectable) {
        this.hasHeader = hasHeader;
        this.selectable = selectable;
    }

    /**
     * Inflates the row view for an item view type from getBaseItemViewType.
     */
    public abstract View getBaseItemView(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * View type of the item at this index of the items (header excluded). Overrides must not
     * return negative values, which are reserved for the adapter's own rows.
     */
    public int getBaseItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Must be overridden when the adapter is created with a header.
     */
    public View getHeaderView(LayoutInflater inflater, ViewGroup parent) {
        throw new UnsupportedOperationException(
                getClass().getName() + " has a header but does not override getHeaderView");
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sets a data-binding variable on every row, e.g. the view model that rows call back.
     */
    public void addBinding(int variableId, Object value) {
        bindings.put(variableId, value);
    }

    // Selection

    /**
     * Selects the item at this index, deselecting the others.
     */
    public void setSelected(int position) {
        List<Integer> changed = selector.getSelectedPositions();
        selector.setSelected(position, true);
        changed.add(position);
        notifySelectionChanged(changed);
    }

    public void clearSelected() {
        List<Integer> changed = selector.getSelectedPositions();
        selector.clearSelected();
        notifySelectionChanged(changed);
    }

    /**
     * Selected items in list order.
     */
    public List<T> getSelectedObject() {
        List<T> result = new ArrayList<>();
        for (int position : selector.getSelectedPositions()) {
            if (position < items.size()) {
                result.add(items.get(position));
            }
        }
        return result;
    }

    private void notifySelectionChanged(List<Integer> positions) {
        for (int position : positions) {
            if (position >= 0 && position < items.size()) {
                notifyItemChanged(getHeaderCount() + position, PAYLOAD_SELECTION);
            }
        }
    }

    // ItemAdapter

    /**
     * Copies the list and clears the selection.
     */
    @Override
    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        selector.clearSelected();
        notifyDataSetChanged();
    }

    @Override
    public void prependItem(T item) {
        addItem(0, item);
    }

    @Override
    public void addItem(T item) {
        addItem(items.size(), item);
    }

    public void addItem(int position, T item) {
        items.add(position, item);
        shiftSelection(position, 1);
        notifyItemInserted(getHeaderCount() + position);
    }

    @Override
    public void removeItem(int position) {
        items.remove(position);
        shiftSelection(position, -1);
        notifyItemRemoved(getHeaderCount() + position);
    }

    private void shiftSelection(int position, int delta) {
        List<Integer> selected = selector.getSelectedPositions();
        selector.clearSelected();
        for (int p : selected) {
            if (delta < 0 && p == position) {
                continue;
            }
            selector.setSelected(p >= position ? p + delta : p, true);
        }
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void clear() {
        items.clear();
        selector.clearSelected();
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getCollectionItemCount() {
        return items.size();
    }

    /**
     * The adapter's own list: changes made to it show after a notify call.
     */
    @Override
    public List<T> getItems() {
        return items;
    }

    @Override
    public void onNext(List<T> newItems) {
        setItems(newItems);
    }

    /**
     * Errors are left to the subscriber that feeds the adapter; the items stay as they are.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
    }

    // RecyclerView.Adapter

    protected int getHeaderCount() {
        return hasHeader ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return TYPE_HEADER;
        }
        return getBaseItemViewType(position - getHeaderCount());
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new SimpleViewHolder(getHeaderView(inflater, parent));
        }
        final SimpleViewHolder holder = newViewHolder(getBaseItemView(inflater, parent, viewType));
        holder.itemView.setOnClickListener(view -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int position = adapterPosition - getHeaderCount();
            if (selectable) {
                setSelected(position);
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, items.get(position), position);
            }
        });
        return holder;
    }

    /**
     * A BindingViewHolder when the view comes from a data-binding layout (inflated through
     * DataBindingUtil or not), a SimpleViewHolder otherwise.
     */
    private SimpleViewHolder newViewHolder(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding == null && view.getTag() instanceof String
                && ((String) view.getTag()).startsWith("layout/")) {
            binding = DataBindingUtil.bind(view);
        }
        return binding != null ? new BindingViewHolder(binding) : new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty() && onlySelectionPayloads(payloads)) {
            holder.itemView.setSelected(selector.isSelected(position - getHeaderCount()));
            return;
        }
        onBindViewHolder(holder, position);
    }

    private boolean onlySelectionPayloads(List<Object> payloads) {
        for (Object payload : payloads) {
            if (payload != PAYLOAD_SELECTION) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            return;
        }
        int index = position - getHeaderCount();
        holder.itemView.setSelected(selector.isSelected(index));
        if (holder instanceof BindingViewHolder) {
            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
            binding.setVariable(BR.item, items.get(index));
            binding.setVariable(BR.itemPosition, new CollectionPosition(index));
            for (int i = 0, size = bindings.size(); i < size; i++) {
                binding.setVariable(bindings.keyAt(i), bindings.valueAt(i));
            }
            binding.executePendingBindings();
        }
    }
}
