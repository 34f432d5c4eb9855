/*
 * Contract for getting this device's push registration token as an Observable.
 */
package io.fruitful.dorsal.domain.login;

import rx.Observable;

public interface GcmService {
  Observable<String> getGcmRegistrationId();
}
