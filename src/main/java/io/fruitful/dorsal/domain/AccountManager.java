/*
 * Wraps the account calls of Api as observables: one fetches the signed-in profile, and the other
 * subscribes the account to a subscription price given by its id.
 */
package io.fruitful.dorsal.domain;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.params.AccountSubscriptionParam;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.entity.Account;

import javax.inject.Inject;

import rx.Observable;

public class AccountManager {

    private Api api;

    @Inject
    public AccountManager(Api api) {
        this.api = api;
    }

    public Observable<Response<Account>> getAccount() {
        return api.getProfile();
    }

    public Observable<Response> accountSubscription(long subscriptionPriceId) {
        return api.accountSubscription(new AccountSubscriptionParam(subscriptionPriceId));
    }
}
