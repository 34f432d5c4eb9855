/*
 * Login request that adds an activation code and account id. The inherited equals ignores both, so
 * two params differing only in these compare equal.
 */
package io.fruitful.dorsal.data.api.params;

public class ActivateUserParam extends LoginParam {

    private String activationCode;
    private int accountId;

    public ActivateUserParam(String platformVersion, String deviceToken, String deviceId, String activationCode, int accountId) {
        super(platformVersion, deviceToken, deviceId);
        this.activationCode = activationCode;
        this.accountId = accountId;
    }
}
