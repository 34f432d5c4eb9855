package io.fruitful.dorsal.data.api.params;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Base login body. platformType, buildNumber and bundleId are fixed defaults shared with the
 * Facebook login params.
 */
public class LoginParam {
    @SerializedName("platformType")
    private int platformType = 2;

    @SerializedName("buildNumber")
    private String buildNumber = "20260123";

    @SerializedName("bundleId")
    private String bundleId = "io.fruitful.dorsal";

    @SerializedName("platformVersion")
    private String platformVersion;

    @SerializedName("deviceToken")
    private String deviceToken;

    @SerializedName("deviceId")
    private String deviceId;

    public LoginParam(String platformVersion, String deviceToken, String deviceId) {
        this.platformVersion = platformVersion;
        this.deviceToken = deviceToken;
        this.deviceId = deviceId;
    }

    /**
     * Checking equal
     *
     * @param o object to compare
     * @return true if both model equal each other, otherwise false
     */
    @Override
    public boolean equals(Object o) {
        // Compares only platformType, platformVersion, deviceToken and deviceId. buildNumber,
        // bundleId and subclass fields are ignored.
        if (!(o instanceof LoginParam)) return false;
        // Returns false for objects of other types; null string fields are compared null-safely.
        LoginParam model = (LoginParam) o;
        return platformType == model.platformType &&
                Objects.equals(platformVersion, model.platformVersion) &&
                Objects.equals(deviceToken, model.deviceToken) &&
                Objects.equals(deviceId, model.deviceId);
    }
}
