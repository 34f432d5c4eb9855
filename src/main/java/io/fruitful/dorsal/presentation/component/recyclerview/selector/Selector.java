package io.fruitful.dorsal.presentation.component.recyclerview.selector;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the selected positions of a list. This one allows a single selection: selecting a
 * position deselects the others. MultiSelector lifts that limit.
 */
public class Selector {

    protected SparseBooleanArray mSelected = new SparseBooleanArray();

    public void setSelected(int position, boolean isSelected) {
        setSelectedInternal(position, isSelected);
    }

    public void setSelectedInternal(final int position, final boolean isSelected) {
        if (isSelected) {
            mSelected.clear();
            mSelected.put(position, true);
        } else {
            mSelected.delete(position);
        }
    }

    public boolean isSelected(int position) {
        return mSelected.get(position);
    }

    public void clearSelected() {
        mSelected.clear();
    }

    /**
     * Selected positions in ascending order.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0, size = mSelected.size(); i < size; i++) {
            if (mSelected.valueAt(i)) {
                positions.add(mSelected.keyAt(i));
            }
        }
        return positions;
    }
}
