/*
 * Gson request body for account sign-up. It combines user details, device identifiers, and a fixed
 * platform type and build number. Unlike the login params, it has no bundleId field.
 */
package io.fruitful.dorsal.data.api.params;

import com.google.gson.annotations.SerializedName;

public class RegisterParam {

    @SerializedName("platformType")
    private int platformType = 2;

    @SerializedName("buildNumber")
    private String buildNumber = "20260123";

    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("platformVersion")
    private String platformVersion;
    @SerializedName("deviceToken")
    private String deviceToken;
    @SerializedName("deviceId")
    private String deviceId;

    /**
     * Parameter order is name, email, password, mobile, then device token and device id. A swap
     * between same-typed strings compiles without error.
     */
    public RegisterParam(String name, String email, String password, String mobile, String deviceToken, String deviceId) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.mobile = mobile;
        // Platform version is fixed at "1.0" here, whereas LoginParam and FacebookLoginParam take
        // it from the caller.
        this.platformVersion = "1.0";
        this.deviceToken = deviceToken;
        this.deviceId = deviceId;
    }
}
