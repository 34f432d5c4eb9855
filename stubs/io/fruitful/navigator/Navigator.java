// Stand-in for the io.fruitful.navigator library (not available here), written from this app's
// callers: opens activities and swaps fragments in a container through a FragmentManager and its
// back stack. Only the members this app calls.
package io.fruitful.navigator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The screens of one FragmentManager form a stack: the root fragment in the container, then one
 * entry per back-stack transaction. Fragment transactions are committed asynchronously, in call
 * order; once the state is saved they are committed allowing state loss, and going back is refused.
 */
public class Navigator {

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private int defaultContentId = android.R.id.content;

    public Navigator(FragmentActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Opens the Play Store page of the package, or its web page when no store app is installed.
     */
    public static void openGooglePlay(Context context, String packageName) {
        try {
            context.startActivity(newViewIntent(context, "market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            context.startActivity(newViewIntent(context, "https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    private static Intent newViewIntent(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The container used by the openFragment overload without one; android.R.id.content until set.
     */
    public void setDefaultContentId(int contentId) {
        defaultContentId = contentId;
    }

    /**
     * Starts the activity with the extras (may be null), finishing the current one when asked.
     */
    public void openActivity(Class<? extends Activity> activityClass, Bundle extras, boolean finishCurrent) {
        Intent intent = new Intent(activity, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        if (finishCurrent) {
            activity.finish();
        }
    }

    public void openFragment(Fragment fragment, int containerId, boolean addToBackStack, LayoutType layoutType) {
        openFragment(fragment, containerId, addToBackStack, layoutType, false);
    }

    public void openFragment(Fragment fragment, boolean addToBackStack, LayoutType layoutType, boolean animated) {
        openFragment(fragment, defaultContentId, addToBackStack, layoutType, animated);
    }

    /**
     * Puts the fragment into the container. With addToBackStack, going back returns to the current
     * screen. Without it, the fragment takes the place of the current screen: the top back-stack
     * entry is popped in the same batch, so going back skips the current screen; at the root it
     * becomes the new root. A navigator fragment opened as animated slides up from the bottom when
     * it enters and back down when it leaves (see {@link NavigatorFragmentDispatcher#onCreateAnimation}).
     */
    public void openFragment(Fragment fragment, int containerId, boolean addToBackStack, LayoutType layoutType,
                             boolean animated) {
        if (fragment instanceof NavigatorFragmentInterface) {
            ((NavigatorFragmentInterface) fragment).getNavigatorDispatcher().setAnimated(animated);
        }

        boolean stateSaved = fragmentManager.isStateSaved();
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction().setReorderingAllowed(true);
        if (layoutType == LayoutType.ADD) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        } else if (fragmentManager.getBackStackEntryCount() > 0 && !stateSaved) {
            fragmentManager.popBackStack();
            transaction.addToBackStack(tag);
        }
        if (stateSaved) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /**
     * The fragment shown on top in the container, or null.
     */
    public Fragment getCurrentFragment(int containerId) {
        return fragmentManager.findFragmentById(containerId);
    }

    /**
     * Goes back one screen. Unless forced, the current fragment of the default container may consume
     * the back press first, then its own navigator may go back. Returns false when nothing handled
     * it: there was no entry to pop, or the state is already saved.
     */
    public boolean goBack(boolean force) {
        if (!force) {
            Fragment current = getCurrentFragment(defaultContentId);
            if (current instanceof NavigatorFragmentInterface) {
                NavigatorFragmentInterface navigatorFragment = (NavigatorFragmentInterface) current;
                if (navigatorFragment.handleBackIfNeeded()) {
                    return true;
                }
                Navigator ownNavigator = navigatorFragment.getNavigatorDispatcher().getCreatedOwnNavigator();
                if (ownNavigator != null && ownNavigator.goBack(false)) {
                    return true;
                }
            }
        }
        if (fragmentManager.getBackStackEntryCount() == 0 || fragmentManager.isStateSaved()) {
            return false;
        }
        fragmentManager.popBackStack();
        return true;
    }

    /**
     * True while the current screen is the root one: there is no back-stack entry to go back to.
     */
    public boolean isRoot() {
        return fragmentManager.getBackStackEntryCount() == 0;
    }

    /**
     * True while nothing has been opened: no back-stack entry and no fragment in the default
     * container.
     */
    public boolean isBackStackEmpty() {
        return fragmentManager.getBackStackEntryCount() == 0 && getCurrentFragment(defaultContentId) == null;
    }
}
