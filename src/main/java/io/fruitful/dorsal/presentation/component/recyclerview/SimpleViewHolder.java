package io.fruitful.dorsal.presentation.component.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a row that has no data binding.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
