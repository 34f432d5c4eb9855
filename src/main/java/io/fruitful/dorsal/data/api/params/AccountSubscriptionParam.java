/*
 * Request body holding a single long expiry value fixed in the constructor.
 */
package io.fruitful.dorsal.data.api.params;

public class AccountSubscriptionParam {
    public AccountSubscriptionParam(long expireDate) {
        this.expireDate = expireDate;
    }
    private long expireDate;
}
