package io.fruitful.dorsal.domain;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.params.PromoCodeParam;
import io.fruitful.dorsal.data.api.response.Response;

import javax.inject.Inject;

import rx.Observable;

/**
 * Thin wrapper over the promo code endpoints. Verifying works without a token; applying needs one.
 */
public class SubscriptionManager {

    private Api api;

    @Inject
    public SubscriptionManager(Api api) {
        this.api = api;
    }

    public Observable<Response<Boolean>> verifyPromoCode(String promoCode) {
        return api.verifyPromoCode(new PromoCodeParam(promoCode));
    }

    public Observable<Response<Boolean>> applyPromoCode(String promoCode) {
        return api.applyPromoCode(new PromoCodeParam(promoCode));
    }
}
