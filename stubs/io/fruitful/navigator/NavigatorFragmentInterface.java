// Stand-in for the io.fruitful.navigator library (not available here), written from this app's
// callers: a fragment that takes part in navigation. Only the members this app calls.
package io.fruitful.navigator;

public interface NavigatorFragmentInterface {

    NavigatorFragmentDispatcher<?> getNavigatorDispatcher();

    /**
     * The host activity's navigator.
     */
    Navigator getRootNavigator();

    /**
     * The navigator that holds this fragment: the parent fragment's own one, or the root one.
     */
    Navigator getParentNavigator();

    /**
     * The navigator over this fragment's child fragments.
     */
    Navigator getOwnNavigator();

    /**
     * Asked before a non-forced back; true consumes the back press.
     */
    boolean handleBackIfNeeded();
}
