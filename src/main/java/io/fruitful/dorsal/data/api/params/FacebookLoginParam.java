/*
 * Gson request body for a Facebook sign-in. It carries fixed platform type, build number and
 * bundle id defaults, plus the Facebook token, user identity and device fields from the
 * constructor. Each @SerializedName repeats its field name, so the JSON keys match the fields.
 */
package io.fruitful.dorsal.data.api.params;

import com.google.gson.annotations.SerializedName;

public class FacebookLoginParam {

    /**
     * Field initialisers run before the constructor body, and the constructor does not touch these
     * three, so they keep their preset values.
     */
    @SerializedName("platformType")
    private int platformType = 2;

    @SerializedName("buildNumber")
    private String buildNumber = "20260123";

    @SerializedName("bundleId")
    private String bundleId = "io.fruitful.dorsal";

    @SerializedName("deviceToken")
    private String deviceToken;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("facebookId")
    private String facebookId;

    @SerializedName("facebookUsername")
    private String facebookUsername;

    @SerializedName("facebookDisplayName")
    private String facebookDisplayName;

    @SerializedName("platformVersion")
    private String platformVersion;

    @SerializedName("deviceId")
    private String deviceId;

    /**
     * Parameter order differs from field order: access token comes first and device token sixth,
     * so positional callers must follow this signature.
     */
    public FacebookLoginParam(String accessToken, String facebookId, String facebookUsername,
                              String facebookDisplayName, String platformVersion, String deviceToken, String deviceId) {
        this.deviceToken = deviceToken;
        this.accessToken = accessToken;
        this.facebookId = facebookId;
        this.facebookUsername = facebookUsername;
        this.facebookDisplayName = facebookDisplayName;
        this.platformVersion = platformVersion;
        this.deviceId = deviceId;
    }
}
