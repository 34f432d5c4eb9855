package io.fruitful.dorsal.domain;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.ProgressRequestBody;
import io.fruitful.dorsal.data.api.RxProgressRequestBody;
import io.fruitful.dorsal.data.api.params.ProfileUpdateParam;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.Submission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Report submission: media uploads with progress, report create/edit, attaching media to a saved
 * report, the phone number asked for before submitting and reverse geocoding. One instance lives
 * for the whole app, so upload progress outlives the screen that started it.
 */
public class SubmitManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Api api;

    /**
     * Progress streams of running uploads, keyed by the local file path. An entry is removed on the
     * main thread after its upload terminates, so a caller on the main thread can still read the
     * stream of an upload it has just started, however fast the upload ends.
     */
    private Map<String, Observable<Integer>> uploadProgress = new ConcurrentHashMap<>();

    public SubmitManager(Api api) {
        this.api = api;
    }

    /**
     * Uploads one photo or video; the first item of the response is the server id of the file.
     * Nothing is sent until the result is subscribed, but the progress stream is available from
     * getUploadCallbackInfo as soon as this returns.
     */
    public Observable<ResponseList<String>> uploadMedia(String filePath, boolean isVideo) {
        File file = new File(filePath);
        ProgressRequestBody body = ProgressRequestBody.create(file, isVideo);
        uploadProgress.put(filePath, RxProgressRequestBody.progress(body));

        Map<String, ProgressRequestBody> files = new HashMap<>();
        // Same part naming as the profile images, so the server sees the original file name.
        files.put(String.format("file\"; filename=\"%s", file.getName()), body);
        Observable<ResponseList<String>> upload = isVideo ? api.uploadVideo(files) : api.uploadImage(files);
        return upload.doOnTerminate(() -> mainHandler.post(() -> uploadProgress.remove(filePath)));
    }

    /**
     * Percentages of the upload started for this path, or null when no such upload is running.
     */
    public Observable<Integer> getUploadCallbackInfo(String filePath) {
        return uploadProgress.get(filePath);
    }

    public Observable<Response<Report>> createReport(Submission submission) {
        return api.createReport(submission);
    }

    /**
     * The submission must carry the id of the report being edited.
     */
    public Observable<Response<Report>> editReport(Submission submission) {
        return api.updateReport(submission);
    }

    /**
     * Replaces the report's photos with the given server ids or URLs.
     */
    public Observable<Response<Report>> updatePhotos(int reportId, ArrayList<String> photos) {
        return api.updateReportPhotos(reportId, photos);
    }

    /**
     * Replaces the report's videos with the given server ids, URLs or YouTube links.
     */
    public Observable<Response<Report>> updateVideos(int reportId, ArrayList<String> videos) {
        return api.updateReportVideos(reportId, videos);
    }

    /**
     * Sends only the mobile number as a profile update, with no images.
     */
    public Observable<Response<Account>> updateUserPhoneNumber(String phoneNumber) {
        Map<String, RequestBody> noImage = new HashMap<>();
        Map<String, RequestBody> noCover = new HashMap<>();
        return api.updateProfile(new ProfileUpdateParam(phoneNumber), noImage, noCover);
    }

    /**
     * Asks the device geocoder first. When it is missing, fails or finds nothing, the Google
     * geocoding service is asked instead. Emits null when neither knows the place.
     */
    public Observable<Address> getAddressOfLocation(Context context, double lat, double lng) {
        return Observable.fromCallable(() -> {
                    if (!Geocoder.isPresent()) {
                        return null;
                    }
                    List<Address> addresses = new Geocoder(context, Locale.ENGLISH).getFromLocation(lat, lng, 1);
                    return CollectionUtils.isEmpty(addresses) ? null : addresses.get(0);
                })
                .onErrorReturn(e -> null)
                .flatMap(address -> {
                    if (address != null) {
                        return Observable.just(address);
                    }
                    return api.geocode(lat + "," + lng)
                            .map(response -> response.isOK() && !CollectionUtils.isEmpty(response.results)
                                    ? response.results.get(0) : null);
                });
    }
}
