/*
 * Connects a child fragment to its parent's stream of selected objects. bind stores the child, and
 * onActivityCreated asks that child for its parent and subscribes the private observer.
 * onDestroyView cancels that subscription. Callers must keep this order, because onActivityCreated
 * dereferences the bound child. Each non-null item is handed to the child's onSelected.
 */
package io.fruitful.dorsal.ui.fragment.base;

import android.os.Bundle;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ChildFragmentDispatcher<T> {
    ///////////////////////////////////////////////////////////////////////////
    // Class Instance.
    ///////////////////////////////////////////////////////////////////////////
    private IChildFragment<T> childFragment;
    /**
     * Stays null when the child had no parent, and onDestroyView tolerates that.
     */
    private Subscription mChildSubscription; // control the life cycle of event listening

    ///////////////////////////////////////////////////////////////////////////
    // Config
    ///////////////////////////////////////////////////////////////////////////
    public void bind(IChildFragment<T> childFragment) {
        this.childFragment = childFragment;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Life Circle
    ///////////////////////////////////////////////////////////////////////////
    public void onActivityCreated(Bundle savedInstanceState) {
        // Throws NullPointerException if bind has not been called first.
        IParent<T> parent = childFragment.getParent();

        // empty parent.
        if (parent == null) return;

        // setup rx event.
        mChildSubscription = parent.getSourceStream()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(mChildSubscriber);
    }

    public void onDestroyView() {
        // Does nothing when no subscription was made, for example when the parent was null.
        if (mChildSubscription != null) mChildSubscription.unsubscribe();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Subscriber.
    ///////////////////////////////////////////////////////////////////////////
    private Observer<T> mChildSubscriber = new Observer<T>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Errors are only printed. Under the RxJava contract nothing more is delivered after
            // onError, so the child stops receiving selections.
            e.printStackTrace();
        }

        @Override
        public void onNext(T selectedObject) {
            // Null items are dropped instead of being passed to onSelected.
            if (selectedObject == null) return;
            childFragment.onSelected(selectedObject);
        }
    };
}
