// Stand-in for the io.fruitful.navigator library (not available here), written from this app's
// callers: an activity that owns the root navigator. Only the members this app calls.
package io.fruitful.navigator;

public interface NavigatorActivityInterface {

    /**
     * The activity's navigator, or null outside onCreate..onDestroy.
     */
    Navigator getNavigator();

    /**
     * Whether the activity's state has been saved, after which fragment transactions would be lost.
     */
    boolean isStateSaved();
}
