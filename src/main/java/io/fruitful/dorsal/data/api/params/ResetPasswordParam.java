/*
 * Request body pairing a reset pass code with the new password. Both fields are package-private.
 */
package io.fruitful.dorsal.data.api.params;

public class ResetPasswordParam {
    String passCode;
    String password;

    public ResetPasswordParam(String passCode, String password) {
        this.passCode = passCode;
        this.password = password;
    }
}
