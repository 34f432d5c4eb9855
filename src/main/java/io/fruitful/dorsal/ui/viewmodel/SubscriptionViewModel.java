/*
 * Runs the subscription screen. onNext keeps the trimmed promo code as the user types; subscribe
 * picks the product and hands it to MainActivity; markAsUsedPromoCode reports the code as used,
 * then goes back. With no code the normal product is chosen at once, while a code must be
 * confirmed by the server before the promo product is chosen. A progress dialog covers each server
 * call, and the navigator comes from SubscriptionViewModel$NavigatorBinder, not the constructor.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.billing.Subscriptions;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.data.api.response.ResponseError;
import io.fruitful.dorsal.domain.SubscriptionManager;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.navigator.Navigator;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubscriptionViewModel {
    /**
     * Package-private so the binder can assign it; it stays null until bound, and
     * markAsUsedPromoCode calls it.
     */
    Navigator navigator;
    private String promoCode;
    private Activity activity;
    private SubscriptionManager subscriptionManager;

    @Inject
    public SubscriptionViewModel(Activity activity, SubscriptionManager subscriptionManager) {
        this.activity = activity;
        this.subscriptionManager = subscriptionManager;
    }

    /**
     * Trimmed on every change, so a code of only spaces counts as empty later.
     */
    public void onNext(CharSequence promoCode) {
        this.promoCode = promoCode.toString().trim();
    }

    public void subscribe() {
        // The code is read when subscribe is called, and null or empty both take the
        // normal-product path without a request.
        Observable.just(promoCode)
                .flatMap(s -> {
                    if (TextUtils.isEmpty(s)) {
                        SubscriptionResult result = new SubscriptionResult();
                        result.productId = Subscriptions.getNormalProduct();
                        return Observable.just(result);
                    }
                    return verifyPromoCode(s)
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> DialogUtils.showProgress(activity))
                .doOnTerminate(() -> DialogUtils.hideProgress())
                .subscribe(result -> {
                    // A result carrying an error is reported and nothing is bought.
                    if (result.error != null) {
                        ErrorHandler.handle(activity, result.error);
                        return;
                    }
                    ((MainActivity) activity).subscribe(result.productId);
                }, e -> {
                    ErrorHandler.handle(activity, e);
                    e.printStackTrace();
                });
    }

    /**
     * Turns the server reply into a result. True gives the promo product, false becomes a local
     * error with code 1000, and null data keeps only the server's error and leaves productId
     * unset.
     */
    private Observable<SubscriptionResult> verifyPromoCode(String promoCode) {
        return subscriptionManager.verifyPromoCode(promoCode)
                .flatMap(response -> {
                    SubscriptionResult result = new SubscriptionResult();
                    result.error = response.getError();
                    Boolean re = response.getData();
                    if (re != null) {
                        // response true
                        if (re) {
                            result.productId = Subscriptions.getPromoProduct();
                        }
                        else {
                            // A false reply with no error code is made into an error, so subscribe
                            // stops instead of buying.
                            result.error = new ResponseError(1000,
                                    "Unknown server response (Server response false instead of error code)");
                        }
                    }
                    return Observable.just(result);
                });
    }

    /**
     * Holds either an error or a product id for subscribe, and the enclosing class reads its
     * fields directly.
     */
    static class SubscriptionResult {
        private ResponseError error;
        private String productId;
    }

    /**
     * With no code there is nothing to apply, so it only goes back.
     */
    public void markAsUsedPromoCode() {
        if (TextUtils.isEmpty(promoCode)) {
            navigator.goBack(true);
        } else {
            // retry(3) allows up to four attempts; if all fail, the error is only printed, the
            // dialog is hidden and the screen stays open.
            subscriptionManager.applyPromoCode(promoCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retry(3)
                    .doOnSubscribe(() -> DialogUtils.showProgress(activity))
                    .doOnTerminate(() -> DialogUtils.hideProgress())
                    .subscribe(response -> {
                        HLog.i("apply code successfully");
                        navigator.goBack(true);
                    }, Throwable::printStackTrace);
        }
    }
}
