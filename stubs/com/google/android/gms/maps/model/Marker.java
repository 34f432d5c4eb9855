// Stand-in for Google Maps (Play services, not available here): a marker kept on a map stand-in.
// Only the members this app calls, plus getters a run can read.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> mMapMarkers;
    private LatLng mPosition;
    private BitmapDescriptor mIcon;
    private final String mTitle;
    private final String mSnippet;
    private float mAnchorU;
    private float mAnchorV;
    private boolean mDraggable;

    /**
     * Made by GoogleMap.addMarker, which passes its marker list so remove() can take it off the map.
     */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        mMapMarkers = mapMarkers;
        mPosition = options.position;
        mIcon = options.icon;
        mTitle = options.title;
        mSnippet = options.snippet;
        mAnchorU = options.anchorU;
        mAnchorV = options.anchorV;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng latLng) {
        mPosition = latLng;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        mIcon = iconDescriptor;
    }

    public void setAnchor(float anchorU, float anchorV) {
        mAnchorU = anchorU;
        mAnchorV = anchorV;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    public void remove() {
        mMapMarkers.remove(this);
    }
}
