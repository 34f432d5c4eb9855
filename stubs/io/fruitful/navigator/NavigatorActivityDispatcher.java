// Stand-in for the io.fruitful.navigator library (not available here), written from this app's
// callers: gives an activity its root navigator and handles its back press. Only the members this
// app calls.
package io.fruitful.navigator;

import androidx.fragment.app.FragmentActivity;

import io.fruitful.navigator.internal.NavigatorOwnerKind;

public class NavigatorActivityDispatcher<T extends FragmentActivity & NavigatorActivityInterface> {

    private T activity;
    private Navigator navigator;

    /**
     * Creates the navigator over the activity's FragmentManager, then runs the activity's
     * HasNavigatorBinder, if it has one.
     */
    public void onCreate(T activity) {
        this.activity = activity;
        navigator = new Navigator(activity, activity.getSupportFragmentManager());
        NavigatorOwnerKind.ACTIVITY.bind(activity);
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public boolean isStateSaved() {
        return activity != null && activity.getSupportFragmentManager().isStateSaved();
    }

    /**
     * Lets the navigator go back (asking the current fragment first); finishes the activity when
     * there is nothing to go back to.
     */
    public void onBackPressed() {
        if (navigator == null || !navigator.goBack(false)) {
            activity.finish();
        }
    }

    public void onDestroy() {
        navigator = null;
        activity = null;
    }
}
