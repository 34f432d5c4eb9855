/*
 * Lists notification addresses using the swipeable favourite-location row, with the last
 * collection position shown as an add-location row instead. getBaseItemViewType marks that last
 * position with ADD_MORE_TYPE, and getBaseItemView inflates the matching layout for each type.
 * onBindViewHolder wires the delete button on address rows to a listener the caller sets.
 */
package io.fruitful.dorsal.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Address;
import io.fruitful.dorsal.databinding.ItemSwipeFavouriteLocationBinding;
import io.fruitful.dorsal.presentation.component.recyclerview.BindingViewHolder;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.SimpleViewHolder;

import java.util.List;

public class NotificationLocationAdapter extends RecyclerAdapter<Address> {

    /**
     * Marks the last collection position; getBaseItemView checks for this value to inflate the
     * add-location layout.
     */
    private static final int ADD_MORE_TYPE = 10;

    public interface OnDeleteClickListener {
        void onDeleteClicked(int position);
    }

    private OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public View getBaseItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == ADD_MORE_TYPE) {
            return inflater.inflate(
                    R.layout.item_add_notification_location, parent, false);
        } else {
            return DataBindingUtil.<ItemSwipeFavouriteLocationBinding>inflate(
                    inflater, R.layout.item_swipe_favourite_location, parent, false)
                    .getRoot();
        }
    }

    @Override
    public void onBindViewHolder(
            SimpleViewHolder holder, final int position, List<Object> payloads
    ) {
        super.onBindViewHolder(holder, position, payloads);
        // Stops for holders without a binding and for the last position, so the text colour and
        // delete wiring apply only to address rows.
        if (!(holder instanceof BindingViewHolder) || position >= getCollectionItemCount() - 1) {
            return;
        }
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;

        final TextView tvName = ((TextView)holder.itemView.findViewById(R.id.tv_country_name));
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        tvName.setTextColor(-1);

        bindingViewHolder.itemView.findViewById(R.id.btn_delete_favourite_location)
                .setOnClickListener(view -> {
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.onDeleteClicked(position);
                    }
                });
    }

    @Override
    public int getBaseItemViewType(int position) {
        if (position == getCollectionItemCount() - 1) {
            return ADD_MORE_TYPE;
        }
        return super.getBaseItemViewType(position);
    }
}
