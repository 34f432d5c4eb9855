/*
 * Account deletion request with a reason. The no-arg constructor leaves the reason null.
 */
package io.fruitful.dorsal.data.api.params;

public class RequestDeleteAccount {
    private String reason;

    public RequestDeleteAccount() {
    }

    public RequestDeleteAccount(String reason) {
        this.reason = reason;
    }
}
