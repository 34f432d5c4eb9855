/*
 * Logs out by clearing the stored Facebook-login flag and then returning the Api logout
 * observable.
 */
package io.fruitful.dorsal.domain;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.login.ProfileManager;

import javax.inject.Inject;

import rx.Observable;

public class LogoutManager {

    private Api api;

    @Inject
    public LogoutManager(Api api) {
        this.api = api;
    }

    public Observable<Void> logout() {
        // The flag is cleared as soon as logout is called, before anyone subscribes to the
        // returned request.
        ProfileManager.getInstance().removeIsFbLogin();
        return api.logout();
    }

}
