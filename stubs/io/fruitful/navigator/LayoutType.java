// Stand-in for the io.fruitful.navigator library (not available here), written from this app's
// callers: how Navigator.openFragment puts the new fragment into its container. Only the members
// this app calls.
package io.fruitful.navigator;

public enum LayoutType {
    /**
     * The new fragment goes on top; the ones already in the container keep their views.
     */
    ADD,
    /**
     * The new fragment takes the container; the ones in it are removed (their views destroyed).
     */
    REPLACE
}
