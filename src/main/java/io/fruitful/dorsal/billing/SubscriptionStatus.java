/*
 * Mutable holder that pairs a subscribed flag with the Purchase behind it.
 */
package io.fruitful.dorsal.billing;

import com.android.billingclient.api.Purchase;

public class SubscriptionStatus {
    private boolean subscribed;
    private Purchase purchase;

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    /**
     * Copies both fields, so the same Purchase object is then shared by both statuses.
     */
    public void copyFrom(SubscriptionStatus other) {
        this.subscribed = other.subscribed;
        this.purchase = other.purchase;
    }

    /**
     * This method and removeSubscription change both fields together, keeping the flag and the
     * purchase in step, which the separate setters do not.
     */
    public void markAsSubscribed(Purchase purchase) {
        this.subscribed = true;
        this.purchase = purchase;
    }

    public void removeSubscription() {
        subscribed = false;
        purchase = null;
    }
}
