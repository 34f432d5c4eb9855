/*
 * Callback fired after the hosted map is ready and positioned.
 */
package io.fruitful.dorsal.presentation.map;

public interface MapReadyListener {
    void onMapReady();
}
