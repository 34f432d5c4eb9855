/*
 * Abstract base fragment that links each fragment to a navigator dispatcher, hides the keyboard at
 * both ends of its view's life, and manages the host activity's sliding lock. When the activity is
 * created, it saves the host's current lock and applies lockSliding(). onDestroyView puts the
 * saved lock back. onDestroy emits on preDestroy before teardown, and the host must be a
 * BaseActivity.
 */
package io.fruitful.dorsal.presentation;

import android.os.Bundle;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;

import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.presentation.lightcycle.LightCycleSupportFragment;
import io.fruitful.dorsal.ui.activity.ILockableActivity;
import io.fruitful.navigator.Navigator;
import io.fruitful.navigator.NavigatorFragmentDispatcher;
import io.fruitful.navigator.NavigatorFragmentInterface;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class BaseFragment extends LightCycleSupportFragment<BaseFragment>
        implements NavigatorFragmentInterface {

    private NavigatorFragmentDispatcher<BaseFragment> dispatcher = new NavigatorFragmentDispatcher<>();
    private BehaviorSubject<BaseFragment> preDestroy = BehaviorSubject.create();

    private boolean activityLock;

    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException if the host is any other activity type. It returns
        // null while the fragment is detached.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclass setup comes before the superclass creation work.
        startingPoint();
        super.onCreate(savedInstanceState);
    }

    protected abstract void startingPoint();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dispatcher is attached here, not in onCreate, so the host activity already exists
        // when navigation is wired.
        dispatcher.onActivityCreated(this);
        BaseActivity baseActivity = getBaseActivity();
        Utils.hideKeyBoard(baseActivity);
        if (baseActivity instanceof ILockableActivity) {
            ILockableActivity lockableActivity = (ILockableActivity) baseActivity;
            // The previous lock is saved before it is overwritten. Example: the activity is locked
            // (true) and lockSliding() returns false, so sliding is unlocked while this view lives
            // and true is restored in onDestroyView.
            activityLock = lockableActivity.isLock();
            lockableActivity.setLock(lockSliding());
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return dispatcher.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public NavigatorFragmentDispatcher getNavigatorDispatcher() {
        return dispatcher;
    }

    @Override
    public Navigator getRootNavigator() {
        return dispatcher.getRootNavigator();
    }

    @Override
    public Navigator getParentNavigator() {
        return dispatcher.getParentNavigator();
    }

    @Override
    public Navigator getOwnNavigator() {
        return dispatcher.getOwnNavigator();
    }

    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy, so subscribers run while the fragment and its dispatcher
        // are still intact.
        preDestroy.onNext(BaseFragment.this);
        super.onDestroy();
        dispatcher.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = getActivity();

        Utils.hideKeyBoard(activity);

        // If the fragment is no longer attached, activity is null, the instanceof test fails and
        // the lock is not restored.
        if (activity instanceof ILockableActivity) {
            ILockableActivity lockableActivity = (ILockableActivity) activity;
            lockableActivity.setLock(activityLock);
        }
    }

    protected ActivityModule getActivityModule() {
        return getBaseActivity().getActivityModule();
    }

    protected Observable<BaseFragment> preDestroy() {
        return preDestroy;
    }

    @Override
    public boolean handleBackIfNeeded() {
        // Returns false unless a subclass overrides it.
        return false;
    }

    protected boolean lockSliding() {
        // Subclasses return true to lock the host's sliding while this fragment's view exists.
        return false;
    }
}
