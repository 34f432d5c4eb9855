/*
 * Callback and parent lookup used by ChildFragmentDispatcher.
 */
package io.fruitful.dorsal.ui.fragment.base;

public interface IChildFragment<T> {
    void onSelected(T selectedObject);
    IParent<T> getParent();
}
