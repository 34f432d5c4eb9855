/*
 * Gson model of a login reply: the "token" key fills accessToken and "account" fills account, and
 * each stays null if its key is missing.
 */
package io.fruitful.dorsal.data.api.response;

import com.google.gson.annotations.SerializedName;

import io.fruitful.dorsal.data.entity.Account;

public class LoginResponse {

    @SerializedName("token")
    private String accessToken;

    @SerializedName("account")
    private Account account;

    public String getAccessToken() {
        return accessToken;
    }

    public Account getAccount() {
        return account;
    }
}
