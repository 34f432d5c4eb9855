// Stand-in for the io.fruitful.navigator library (not available here), written from this app's
// callers: resolves a fragment's root, parent and own navigators and animates the fragments opened
// as animated. Only the members this app calls.
package io.fruitful.navigator;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.fruitful.navigator.internal.NavigatorOwnerKind;

public class NavigatorFragmentDispatcher<T extends Fragment & NavigatorFragmentInterface> {

    private T fragment;
    private Navigator ownNavigator;
    private boolean animated;

    /**
     * Keeps the fragment, then runs its HasNavigatorBinder, if it has one. Runs each time the
     * fragment's view is created again.
     */
    public void onActivityCreated(T fragment) {
        this.fragment = fragment;
        NavigatorOwnerKind.FRAGMENT.bind(fragment);
    }

    /**
     * Set by the navigator that opens the fragment. Kept for this instance only: a fragment restored
     * after its activity is recreated is not animated.
     */
    void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * Fragments opened as animated slide up from the bottom on entering and back down on leaving;
     * others use no animation.
     */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (fragment == null || !animated) {
            return null;
        }
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, enter ? 1f : 0f, Animation.RELATIVE_TO_SELF, enter ? 0f : 1f);
        animation.setDuration(fragment.getResources().getInteger(android.R.integer.config_shortAnimTime));
        return animation;
    }

    public Navigator getRootNavigator() {
        FragmentActivity activity = fragment == null ? null : fragment.getActivity();
        return activity instanceof NavigatorActivityInterface
                ? ((NavigatorActivityInterface) activity).getNavigator()
                : null;
    }

    public Navigator getParentNavigator() {
        Fragment parent = fragment == null ? null : fragment.getParentFragment();
        if (parent instanceof NavigatorFragmentInterface) {
            return ((NavigatorFragmentInterface) parent).getOwnNavigator();
        }
        return getRootNavigator();
    }

    /**
     * Created on first use, over the fragment's child FragmentManager.
     */
    public Navigator getOwnNavigator() {
        if (ownNavigator == null && fragment != null) {
            ownNavigator = new Navigator(fragment.requireActivity(), fragment.getChildFragmentManager());
        }
        return ownNavigator;
    }

    Navigator getCreatedOwnNavigator() {
        return ownNavigator;
    }

    public void onDestroy() {
        ownNavigator = null;
        fragment = null;
    }
}
