/*
 * Retrofit service interface that declares the backend's HTTP endpoints as RxJava 1 Observables.
 * Each annotation gives the HTTP method and a path relative to the base URL of whatever Retrofit
 * instance builds it. Parameters become headers, path segments, query strings, JSON bodies or
 * multipart parts. Most payloads arrive wrapped in Response or ResponseList, while the geocode and
 * advertising calls use absolute URLs and return their own response types. With Retrofit's Rx
 * adapter, no request is sent until the returned Observable is subscribed.
 */
package io.fruitful.dorsal.data.api;

import io.fruitful.dorsal.data.api.params.AccountSettingParam;
import io.fruitful.dorsal.data.api.params.AccountSubscriptionParam;
import io.fruitful.dorsal.data.api.params.ActivateUserParam;
import io.fruitful.dorsal.data.api.params.ChangePasswordParam;
import io.fruitful.dorsal.data.api.params.CreateMessageParam;
import io.fruitful.dorsal.data.api.params.FacebookLoginParam;
import io.fruitful.dorsal.data.api.params.FindNearestSurfSpotParams;
import io.fruitful.dorsal.data.api.params.ForgotPasswordParams;
import io.fruitful.dorsal.data.api.params.GetMessageParam;
import io.fruitful.dorsal.data.api.params.GetReportListParams;
import io.fruitful.dorsal.data.api.params.LoginParam;
import io.fruitful.dorsal.data.api.params.MarkMessageReadParam;
import io.fruitful.dorsal.data.api.params.ProfileUpdateParam;
import io.fruitful.dorsal.data.api.params.PromoCodeParam;
import io.fruitful.dorsal.data.api.params.RegisterParam;
import io.fruitful.dorsal.data.api.params.ReportListByUserParam;
import io.fruitful.dorsal.data.api.params.ReportParam;
import io.fruitful.dorsal.data.api.params.RequestDeleteAccount;
import io.fruitful.dorsal.data.api.params.ResetPasswordParam;
import io.fruitful.dorsal.data.api.params.SearchByKeywordParam;
import io.fruitful.dorsal.data.api.params.SearchStateParams;
import io.fruitful.dorsal.data.api.params.SearchSurfSpotParams;
import io.fruitful.dorsal.data.api.params.SearchZoneParams;
import io.fruitful.dorsal.data.api.params.SubmitParam;
import io.fruitful.dorsal.data.api.response.DorsalAdvertisingResponse;
import io.fruitful.dorsal.data.api.response.GoogleAddressResponse;
import io.fruitful.dorsal.data.api.response.LoginResponse;
import io.fruitful.dorsal.data.api.response.RegisterResponse;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.AccountSetting;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.Message;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.ReportProperty;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.Submission;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface Api {

    /**
     * Credentials travel in the X-Auth-Username and X-Auth-Password headers, not in the body; the
     * LoginParam body is sent alongside them as a separate payload.
     */
    @POST("login")
    Observable<Response<LoginResponse>> login(@Header("X-Auth-Username") String username,
                                              @Header("X-Auth-Password") String password,
                                              @Body LoginParam loginParam);

    @POST("login/facebook")
    Observable<Response<LoginResponse>> loginWithFacebook(@Body FacebookLoginParam loginParam);

    /**
     * Declared as Void, so any response body is discarded; callers can only observe completion or
     * an error.
     */
    @POST("logout")
    Observable<Void> logout();

    //account
    @GET("account")
    Observable<Response<Account>> getProfile();

    /**
     * Uses the raw Response type, so any payload in the reply comes back untyped.
     */
    @PUT("account/subscription")
    Observable<Response> accountSubscription(@Body AccountSubscriptionParam subscriptionParam);

    @PUT("account/password")
    Observable<Response> changePassword(@Body ChangePasswordParam entity);


    /**
     * Multipart request: the "data" part holds the ProfileUpdateParam as serialized by the
     * converter. Each entry of both part maps adds one more part, named by its key, so images and
     * videos travel in the same request.
     */
    @Multipart
    @POST("account/update")
    Observable<Response<Account>> updateProfile(@Part("data") ProfileUpdateParam profileUpdateParam,
                                                @PartMap Map<String, RequestBody> images,
                                                @PartMap Map<String, RequestBody> videos);

    //word wide

    @GET("{countryId}/states")
    Observable<ResponseList<State>> getStatesOfCountry(@Path("countryId") Integer countryId);


    /**
     * Looks states up by country name under the public prefix, whereas getStatesOfCountry uses a
     * numeric country id.
     */
    @GET("public/{countryName}/states")
    Observable<ResponseList<State>> getPublicStatesOfCountry(@Path("countryName") String countryName);


    /**
     * The state id is a String here and is inserted directly into the path segment.
     */
    @GET("{stateId}/zones")
    Observable<ResponseList<Zone>> getZonesOfState(@Path("stateId") String stateId);

    /**
     * The keyword parameter is sent as the JSON body, not as a query string.
     */
    @POST("surfspot/search/any")
    Observable<ResponseList<SurfSpot>> searchEverything(@Body SearchByKeywordParam keyword);

    //report

    @POST("public/report/list")
    Observable<ResponseList<Report>> getPublicReportList(@Body GetReportListParams param);

    /**
     * Takes SearchSurfSpotParams, while searchEverything takes a plain keyword parameter.
     */
    @POST("surfspot/search")
    Observable<ResponseList<SurfSpot>> searchSurfSport(@Body SearchSurfSpotParams param);

    /**
     * This overload and the next share one name; Java picks the endpoint from the parameter type.
     * GetReportListParams goes to report/list.
     */
    @POST("report/list")
    Observable<ResponseList<Report>> getReportList(@Body GetReportListParams param);

    /**
     * ReportParam goes to report/listbyacc, the same path that getReportListByUser posts to with a
     * different body type.
     */
    @POST("report/listbyacc")
    Observable<ResponseList<Report>> getReportList(@Body ReportParam param);

    @POST("report/listbyacc")
    Observable<ResponseList<Report>> getReportListByUser(@Body ReportListByUserParam param);

    /**
     * Creation and editing both take a full Submission; only the path differs, report versus
     * report/edit.
     */
    @POST("report")
    Observable<Response<Report>> createReport(@Body Submission param);

    @POST("report/edit")
    Observable<Response<Report>> updateReport(@Body Submission param);

    /**
     * The int id is written into the path as its decimal form.
     */
    @GET("report/{id}")
    Observable<Response<Report>> getReportDetail(@Path("id") int reportId);

    /**
     * The list is serialized as a JSON array of strings in the body, and reportId fills the path
     * segment.
     */
    @POST("report/{reportId}")
    Observable<Response<Report>> updateReportPhotos(@Path("reportId") int reportId,@Body ArrayList<String> photoList);

    /**
     * Same shape as updateReportPhotos but posts to the video path for the given report.
     */
    @POST("report/video/{reportId}")
    Observable<Response<Report>> updateReportVideos(@Path("reportId") int reportId,@Body ArrayList<String> photoList);


    /**
     * Each map entry becomes one part named by its key. Because the values are
     * ProgressRequestBody, subscribe to RxProgressRequestBody.progress for a body before the
     * upload writes it, or its bytes are written with no listener and no percentages appear.
     */
    @Multipart
    @POST("upload")
    Observable<ResponseList<String>> uploadImage(@PartMap Map<String, ProgressRequestBody> files);

    /**
     * Video counterpart of uploadImage; it follows the same rule of installing progress listeners
     * before the body is written.
     */
    @Multipart
    @POST("upload/video")
    Observable<ResponseList<String>> uploadVideo(@PartMap Map<String, ProgressRequestBody> files);

    /**
     * Registration is multipart, so optional files can be sent as extra parts next to the "data"
     * part.
     */
    @Multipart
    @POST("register")
    Observable<Response<RegisterResponse>> register(@Part("data") RegisterParam params, @PartMap Map<String, RequestBody> files);


    // Report property
    @GET("report/property/list")
    Observable<ResponseList<ReportProperty>> masterData();


    //--State

    @POST("state/search")
    Observable<ResponseList<State>> searchStateByName(@Body SearchStateParams param);

    /**
     * One of two resetPassword overloads: ForgotPasswordParams goes to password/forgot, and
     * ResetPasswordParam goes to password/resetpass.
     */
    @POST("public/password/forgot")
    Observable<Response<Boolean>> resetPassword(@Body ForgotPasswordParams body);

    @POST("surfspot/nearest")
    Observable<Response<SurfSpot>> findNearestSurfSpot(@Body FindNearestSurfSpotParams body);

    @GET("surfspot/getlocation/{zone}")
    Observable<ResponseList<String>> getLocationsOfZone(@Path("zone") String zone);

    @POST("zone/search")
    Observable<ResponseList<Zone>> searchZoneByName(@Body SearchZoneParams query);

    /**
     * The report ids go in the body as a JSON array. The reply is a map from string keys to
     * counts, because JSON object keys are always strings.
     */
    @POST("report/unreadMessages")
    Observable<Response<Map<String, Integer>>> getUnreadMessages(@Body List<Integer> reportIdList);

    @GET("public/countries")
    Observable<ResponseList<Country>> getCountries();

    //--MESSAGE
    @POST("message/list")
    Observable<ResponseList<Message>> getMessages(@Body GetMessageParam responseId);

    /**
     * Uses PUT with a MarkMessageReadParam body and gets a plain string back.
     */
    @PUT("message/markAsRead")
    Observable<Response<String>> markMessagesAsRead(@Body MarkMessageReadParam list);

    @POST("message")
    Observable<Response<Message>> sendMessage(@Body CreateMessageParam params);

    //promo code

    @POST("public/promotion/verify")
    Observable<Response<Boolean>> verifyPromoCode(@Body PromoCodeParam param);

    @POST("promotion/apply")
    Observable<Response<Boolean>> applyPromoCode(@Body PromoCodeParam param);

    /**
     * The address id is placed in the path, and the reply carries the resulting AccountSetting.
     */
    @DELETE("account/address/{addressId}")
    Observable<Response<AccountSetting>> removeFavouriteAddress(@Path("addressId") int addressId);

    @GET("account/setting")
    Observable<Response<AccountSetting>> getSettings();

    /**
     * Two updateSettings overloads PUT to the same path: one sends the whole AccountSetting
     * entity, the other an AccountSettingParam.
     */
    @PUT("account/setting")
    Observable<Response<AccountSetting>> updateSettings(@Body AccountSetting settings);

    @PUT("account/setting")
    Observable<Response<AccountSetting>> updateSettings(@Body AccountSettingParam settings);



    @POST("public/password/resetpass")
    Observable<Response<Boolean>> resetPassword(@Body ResetPasswordParam param);

    /**
     * Takes a raw Map, which the converter serializes as a JSON object of its entries.
     */
    @POST("public/account/resend_code")
    Observable<Response<Boolean>> resendCode(@Body Map param);

    /**
     * A successful activation returns a LoginResponse, the same type that login returns.
     */
    @POST("public/account/activate")
    Observable<Response<LoginResponse>> activeAccount(@Body ActivateUserParam param);

    @POST("delete/account")
    Observable<Response<Boolean>> deleteAccount(@Body RequestDeleteAccount param);


    /**
     * Each map entry becomes one query parameter on public/report.
     */
    @GET("public/report")
    Observable<Response<Report>> getPublicReportDetail(@QueryMap Map<String,String> param);

    /**
     * Uses the DELETE method with the report id in the path and returns a Boolean.
     */
    @DELETE("report/{id}")
    Observable<Response<Boolean>> deleteAReport(@Path("id") int id);

    @GET("report/hasmessages")
    Observable<ResponseList<Report>> getReportHasMessage();

    /**
     * Returns the raw Response type, so no typed payload is read from the reply.
     */
    @POST("report/gps")
    Observable<Response> submitGPS(@Body SubmitParam submitParam);

    /**
     * The absolute URL overrides the base URL. The fixed query parameters come from the literal,
     * and latlng is appended after them. The result is not wrapped in Response.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json?sensor=true&key=YOUR_GOOGLE_API_KEY&language=en")
    Observable<GoogleAddressResponse> geocode(@Query("latlng") String latlng);

    /**
     * Also an absolute URL. The caller supplies the Authorization header value, and the bracketed
     * pagination names are sent as literal query keys carrying the page number and page size.
     */
    @GET("https://data.surfreports.example/api/dorsal-advertisings")
    Observable<DorsalAdvertisingResponse> getAdvertising(
            @Header("Authorization") String auth,
            @Query("pagination[page]") int page,
            @Query("pagination[pageSize]") int pageSize,
            @Query("populate") String populate);
}
