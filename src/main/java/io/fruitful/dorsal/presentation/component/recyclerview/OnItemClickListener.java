package io.fruitful.dorsal.presentation.component.recyclerview;

import android.view.View;

/**
 * Click on a row of a RecyclerAdapter. The position is the item's index in the adapter's items,
 * not counting a header row.
 */
public interface OnItemClickListener<T> {

    void onItemClick(View view, T item, int position);
}
