/*
 * Map-based fragment that receives selected objects from a parent. It binds a
 * ChildFragmentDispatcher to itself in onCreate and subscribes to the parent's stream once the
 * activity exists. It unsubscribes when the view is destroyed. Subclasses supply getParent and
 * onSelected.
 */
package io.fruitful.dorsal.ui.fragment.base;

import android.os.Bundle;

public abstract class ChildBaseMapFragment<ObjectType>
        extends MapFragment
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
        // Binding has to happen here because the dispatcher calls getParent on the bound fragment
        // in onActivityCreated and would fail if nothing was bound.
        dispatcher.bind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatcher.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribe first, so the dispatcher stops calling onSelected before MapFragment tears
        // down the map view in super.onDestroyView.
        dispatcher.onDestroyView();
        super.onDestroyView();
    }
}
