/*
 * Carries a list of SharkMediaUpload items with a start position, an editable flag and an owner
 * flag. The values are fixed at construction and read through getters.
 */
package io.fruitful.dorsal.data.eventbus;

import io.fruitful.dorsal.data.entity.SharkMediaUpload;

import java.util.ArrayList;

/**
 * View report media event
 *
 */
public class ViewReportMediaEvent {
    private ArrayList<SharkMediaUpload> sharkMedias;
    private boolean editable;
    private int position;
    /**
     * Defaults to false, which is the value the three-argument constructor leaves.
     */
    private boolean isOwner = false;

    /**
     * Position is stored as given; nothing checks it against the list size.
     */
    public ViewReportMediaEvent(ArrayList<SharkMediaUpload> sharkMedias, boolean editable, int position) {
        this.sharkMedias = sharkMedias;
        this.editable = editable;
        this.position = position;
    }

    public ViewReportMediaEvent(ArrayList<SharkMediaUpload> sharkMedias, boolean editable, int position, boolean isOwner) {
        this.sharkMedias = sharkMedias;
        this.editable = editable;
        this.position = position;
        this.isOwner = isOwner;
    }

    public ArrayList<SharkMediaUpload> getSharkMedias() {
        return sharkMedias;
    }

    public boolean isEditable() {
        return editable;
    }

    public int getPosition() {
        return position;
    }

    public boolean isOwner() {
        return isOwner;
    }
}
