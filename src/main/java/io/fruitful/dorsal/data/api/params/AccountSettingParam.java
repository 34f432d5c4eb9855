/*
 * Mutable request body for notification and location preferences: two string push options, a push
 * on/off flag, favourite addresses and a distance. Callers fill it through setters before sending.
 * Fields left unset keep Java defaults: null strings and list, false and 0.
 */
package io.fruitful.dorsal.data.api.params;

import io.fruitful.dorsal.data.entity.Address;

import java.util.List;

public class AccountSettingParam {
    private String pushNotificationOption;
    private String pushNotificationOfficial;
    /**
     * Defaults to false when never set, so an untouched param reads as push disabled.
     */
    private boolean allowPushNotification;
    /**
     * The list reference is stored and returned as is, so later changes made by the caller show up
     * here.
     */
    private List<Address> favouriteAddresses;
    /**
     * No range check is done here; an unset value sends 0.
     */
    private int distance;

    public String getPushNotificationOption() {
        return pushNotificationOption;
    }

    public void setPushNotificationOption(String pushNotificationOption) {
        this.pushNotificationOption = pushNotificationOption;
    }

    public String getPushNotificationOfficial() {
        return pushNotificationOfficial;
    }

    public void setPushNotificationOfficial(String pushNotificationOfficial) {
        this.pushNotificationOfficial = pushNotificationOfficial;
    }

    public List<Address> getFavouriteAddresses() {
        return favouriteAddresses;
    }

    public void setFavouriteAddresses(List<Address> favouriteAddresses) {
        this.favouriteAddresses = favouriteAddresses;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean isAllowPushNotification() {
        return allowPushNotification;
    }

    public void setAllowPushNotification(boolean allowPushNotification) {
        this.allowPushNotification = allowPushNotification;
    }
}
