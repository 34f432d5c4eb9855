/*
 * Gives a plain BaseFragment the same parent-to-child selection wiring as ChildBaseMapFragment. A
 * ChildFragmentDispatcher is bound in onCreate, subscribed to the parent's stream in
 * onActivityCreated, and unsubscribed in onDestroyView. Each non-null object the parent emits
 * reaches the subclass's onSelected.
 */
package io.fruitful.dorsal.ui.fragment.base;

import android.os.Bundle;

import io.fruitful.dorsal.presentation.BaseFragment;

public abstract class ChildFragment<ObjectType>
        extends BaseFragment
        implements IChildFragment<ObjectType> {

    ///////////////////////////////////////////////////////////////////////////
    // Class Private
    ///////////////////////////////////////////////////////////////////////////
    private ChildFragmentDispatcher<ObjectType> dispatcher = new ChildFragmentDispatcher<>();

    ///////////////////////////////////////////////////////////////////////////
    // Life Circle
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, since the dispatcher reads getParent from the bound
        // fragment there.
        dispatcher.bind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatcher.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stop receiving selections before the superclass destroys the view.
        dispatcher.onDestroyView();
        super.onDestroyView();
    }
}
