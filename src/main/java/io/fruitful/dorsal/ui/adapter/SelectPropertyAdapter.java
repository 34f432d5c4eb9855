/*
 * Lists report properties as text rows, except the final row, which is inflated with the
 * editable-field layout.
 */
package io.fruitful.dorsal.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.ReportProperty;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;

public class SelectPropertyAdapter extends RecyclerAdapter<ReportProperty> {
    private final int TYPE_TEXTVIEW = 0x00000002;
    private final int TYPE_EDITTEXT = 0x00000003;

    @Override
    public View getBaseItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(viewType == TYPE_TEXTVIEW
                        ? R.layout.item_property_textview
                        : R.layout.item_property_edittext,
                parent, false);
    }

    @Override
    public int getBaseItemViewType(int position) {
        // With getItemCount returning 4, positions 0 to 2 get TYPE_TEXTVIEW and position 3 gets
        // TYPE_EDITTEXT; a list of one item is a single edit row.
        return position < getItemCount() - 1 ? TYPE_TEXTVIEW : TYPE_EDITTEXT;
    }
}
