/*
 * Wraps a ProgressRequestBody in an Observable that emits its upload percentages through
 * ProgressOnSubscribe.
 */
package io.fruitful.dorsal.data.api;

import rx.Observable;

public class RxProgressRequestBody {
    public static Observable<Integer> progress(ProgressRequestBody body) {
        return Observable.create(new ProgressOnSubscribe(body));
    }
}
