package io.fruitful.dorsal.presentation.component.recyclerview;

/**
 * Index of a bound item in the adapter's items, handed to item layouts as the itemPosition
 * variable.
 */
public class CollectionPosition {

    private final int position;

    public CollectionPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
