/*
 * Stores each position's selected flag in the inherited mSelected without clearing other
 * positions, so several items can be selected together.
 */
package io.fruitful.dorsal.presentation.component.recyclerview.selector;

public class MultiSelector extends Selector {
    @Override
    public void setSelectedInternal(final int position, final boolean isSelected) {
        mSelected.put(position, isSelected);
    }
}
