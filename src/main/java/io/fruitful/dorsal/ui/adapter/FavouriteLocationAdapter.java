/*
 * Displays Address items in a simple recycler list, inflating each one from the swipeable
 * favourite-location row layout.
 */
package io.fruitful.dorsal.ui.adapter;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Address;
import io.fruitful.dorsal.presentation.component.recyclerview.SimpleRecyclerAdapter;

public class FavouriteLocationAdapter extends SimpleRecyclerAdapter<Address> {

    public FavouriteLocationAdapter() {
        super(R.layout.item_swipe_favourite_location, false, false);
    }
}
