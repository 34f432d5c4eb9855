/*
 * Gson model of a registration reply, shaped like the login one: "token" fills accessToken and
 * "account" fills account, null when missing.
 */
package io.fruitful.dorsal.data.api.response;

import com.google.gson.annotations.SerializedName;

import io.fruitful.dorsal.data.entity.Account;

public class RegisterResponse {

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
