package io.fruitful.dorsal.domain;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.params.AccountSettingParam;
import io.fruitful.dorsal.data.api.params.ChangePasswordParam;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.entity.AccountSetting;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Thin wrapper over the account setting endpoints and the password change.
 */
public class SettingManager {

    /**
     * Alert radii in metres, 5 km to 50 km in steps of 5 km. The list index is the seek bar
     * position.
     */
    public static final List<Integer> NOTIFICATION_DISTANCE = Collections.unmodifiableList(
            Arrays.asList(5000, 10000, 15000, 20000, 25000, 30000, 35000, 40000, 45000, 50000));

    private Api api;

    @Inject
    public SettingManager(Api api) {
        this.api = api;
    }

    public Observable<Response<AccountSetting>> getSettings() {
        return api.getSettings();
    }

    /**
     * Sends the whole setting object back, as read from getSettings and then edited.
     */
    public Observable<Response<AccountSetting>> updateSettings(AccountSetting settings) {
        return api.updateSettings(settings);
    }

    public Observable<Response<AccountSetting>> updateSettings(AccountSettingParam param) {
        return api.updateSettings(param);
    }

    /**
     * The response carries the settings as they stand after the removal.
     */
    public Observable<Response<AccountSetting>> removeFavouriteAddress(int addressId) {
        return api.removeFavouriteAddress(addressId);
    }

    public Observable<Response> changePassword(String currentPassword, String newPassword) {
        return api.changePassword(new ChangePasswordParam(currentPassword, newPassword));
    }
}
