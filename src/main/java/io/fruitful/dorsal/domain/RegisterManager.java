/*
 * Handles sign-up and account upkeep requests. register waits for the GCM registration id, builds
 * a RegisterParam with the Android id on the io scheduler, and sends it with an optional JPEG
 * avatar. updateProfile sends the profile fields with optional avatar and cover images. Password
 * change and account deletion go straight to Api.
 */
package io.fruitful.dorsal.domain;

import android.content.Context;

import io.fruitful.dorsal.common.utils.DeviceUtils;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.params.ProfileUpdateParam;
import io.fruitful.dorsal.data.api.params.RegisterParam;
import io.fruitful.dorsal.data.api.params.RequestDeleteAccount;
import io.fruitful.dorsal.data.api.params.ResetPasswordParam;
import io.fruitful.dorsal.data.api.response.RegisterResponse;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.domain.login.GcmService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RegisterManager {
    /**
     * Replaced on each register call; it only carries the pipeline for that call.
     */
    private Observable<RegisterParam> registerParamObservable;
    private Api api;
    private GcmService gcmService;
    private Context context;

    @Inject
    public RegisterManager(@Named("applicationContext") Context context, Api api, GcmService gcmService) {
        // Keeps the application context, whichever context is injected.
        this.context = context.getApplicationContext();
        this.api = api;
        this.gcmService = gcmService;
    }

    public Observable<Response<RegisterResponse>> register(String email, String password, String firstName, String lastName, File file) {
        registerParamObservable = gcmService.getGcmRegistrationId()
                .observeOn(Schedulers.io())
                .map(gcmRegistrationId -> new RegisterParam(email, password, firstName, lastName, gcmRegistrationId, DeviceUtils.getAndroidId(context)));

        Map<String, RequestBody> params = new HashMap<>();
        // With no file the map stays empty, and the request goes out without an image part.
        if (file != null) {
            RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // The key closes the part name and appends a filename. For photo.jpg the key is file";
            // filename="photo.jpg, which placed inside name="..." reads name="file";
            // filename="photo.jpg".
            params.put(String.format("file\"; filename=\"%s", file.getName()), image);
        }
        return registerParamObservable.flatMap(param -> api.register(param, params));
    }

    public Observable<Response<Account>> updateProfile(ProfileUpdateParam param, File file, File cover) {
        Map<String, RequestBody> params = new HashMap<>();
        if (file != null) {
            RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), file);
            params.put(String.format("file\"; filename=\"%s", file.getName()), image);
        }
        // The cover image goes in its own map under the part name cover, so either image can be
        // sent without the other.
        Map<String, RequestBody> mapCover = new HashMap<>();
        if (cover != null) {
            RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), cover);
            mapCover.put(String.format("cover\"; filename=\"%s", cover.getName()), image);
        }
        return api.updateProfile(param, params, mapCover);
    }

    public Observable<Response<Boolean>> resetPassword(String oldPassword, String newPassword) {
        ResetPasswordParam param = new ResetPasswordParam(oldPassword, newPassword);
        return api.resetPassword(param);
    }

    public Observable<Response<Boolean>> deleteAccount() {
        // RequestDeleteAccount is built with no arguments, so nothing from this object identifies
        // the account.
        return api.deleteAccount(new RequestDeleteAccount());
    }
}
