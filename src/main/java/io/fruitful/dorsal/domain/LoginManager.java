/*
 * Builds the request payloads for email, Facebook and activation-code sign-in and sends them
 * through Api. Each of these first waits for the GCM registration id from GcmService. Then, on the
 * io scheduler, it adds a device info string and the Android id, and flat-maps the finished param
 * onto the matching Api call. Profile validation, password reset and code resend go straight to
 * Api.
 */
package io.fruitful.dorsal.domain;

import android.content.Context;

import io.fruitful.dorsal.common.utils.DeviceUtils;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.params.ActivateUserParam;
import io.fruitful.dorsal.data.api.params.FacebookLoginParam;
import io.fruitful.dorsal.data.api.params.ForgotPasswordParams;
import io.fruitful.dorsal.data.api.params.LoginParam;
import io.fruitful.dorsal.data.api.response.LoginResponse;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.domain.login.GcmService;
import io.fruitful.dorsal.domain.login.ProfileManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LoginManager {

    private Context context;
    private Api api;
    private GcmService gcmService;
    /**
     * Built once in the constructor and reused by every login call; the field holds the pipeline,
     * not a finished param.
     */
    private Observable<LoginParam> loginParam;
    /**
     * Rebuilt on each loginWithFacebook call, because the Facebook name, email, id and token are
     * baked into the param.
     */
    private Observable<FacebookLoginParam> facebookLoginParam;


    public LoginManager(Context context, Api api, GcmService gcmService) {
        // Keeping the application context means the caller's own context is not retained by this
        // object.
        this.context = context.getApplicationContext();
        this.api = api;
        this.gcmService = gcmService;
        // observeOn moves the map step onto the io scheduler once the registration id arrives, so
        // the device lookups in buildDeviceInfo and getDeviceId run there too.
        loginParam = gcmService.getGcmRegistrationId()
                .observeOn(Schedulers.io())
                .map(gcmRegistrationId -> new LoginParam(
                        buildDeviceInfo(),
                        gcmRegistrationId,
                        getDeviceId()
                        ));
    }

    public Observable<Response<LoginResponse>> login(String username, String password) {
        // Credentials are captured per call, while the device param comes from the shared
        // pipeline, so an error from the registration-id lookup ends the login observable with
        // that error.
        return loginParam.flatMap(param -> api.login(
                username, password, param)
        );
    }

    public Observable<Response<LoginResponse>> loginWithFacebook(String name, String email, String fbId, String accessToken) {
        facebookLoginParam = gcmService.getGcmRegistrationId()
                .observeOn(Schedulers.io())
                .map(gcmRegistrationId -> new FacebookLoginParam(
                        name,
                        email,
                        fbId,
                        accessToken,
                        buildDeviceInfo(),
                        gcmRegistrationId,
                        getDeviceId()
                ));
        return facebookLoginParam.flatMap(param -> api.loginWithFacebook(param));
    }


    public Observable<Response<Account>> validateToken(){
        // Validation is only a profile fetch with whatever token the Api sends; nothing is stored
        // here.
        return api.getProfile();
    }

    private String buildDeviceInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        DeviceUtils.AppVersion apiVersion = DeviceUtils.getVersion(context);
        // Joins six fields with '*' in a fixed order: OS version, device code, model,
        // manufacturer, app version name and app version code. For example, 9, x1, m1, mk, 2.0 and
        // 20 give 9*x1*m1*mk*2.0*20.
        stringBuilder.append(DeviceUtils.getOSVersion()).append("*")
                .append(DeviceUtils.getDeviceCode()).append("*")
                .append(DeviceUtils.getDeviceModel()).append("*")
                .append(DeviceUtils.getDeviceManufacturer()).append("*")
                .append(apiVersion.getVersionName()).append("*")
                .append(apiVersion.getVersionCode());
        return stringBuilder.toString();
    }

    private String getDeviceId() {
        return DeviceUtils.getAndroidId(context);
    }

    public Observable<Response<Boolean>> resetPassword(ForgotPasswordParams forgotPasswordParams) {
        return api.resetPassword(forgotPasswordParams);
    }

    public Observable<Response<LoginResponse>> activeAccount(String code) {
        return gcmService.getGcmRegistrationId()
                .observeOn(Schedulers.io())
                .map(gcmRegistrationId -> new ActivateUserParam(
                        buildDeviceInfo(),
                        gcmRegistrationId,
                        getDeviceId(),
                        code,
                        ProfileManager.getInstance().getAccount().getId()
                ))
                .flatMap(param -> api.activeAccount(param));
    }

    public Observable<Response<Boolean>> resendCode(int id) {
        // The id travels under the key accountId; for example, id 7 becomes {accountId=7}.
        Map<String, Integer> params = new HashMap<>();
        params.put("accountId", id);
        return api.resendCode(params);
    }
}
