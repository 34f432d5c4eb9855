/*
 * Supplies the stream of selected objects children subscribe to.
 */
package io.fruitful.dorsal.ui.fragment.base;

import rx.Observable;

public interface IParent<T> {
    Observable<T> getSourceStream();
}
