/*
 * Request body carrying only an email address, set once in the constructor.
 */
package io.fruitful.dorsal.data.api.params;

public class ForgotPasswordParams {
    private String email;

    public ForgotPasswordParams(String email) {
        this.email = email;
    }
}
