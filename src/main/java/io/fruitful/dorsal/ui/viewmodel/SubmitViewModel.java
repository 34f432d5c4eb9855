/*
 * Drives the form for creating a sighting report or editing an existing one. An injected Report
 * turns on edit mode and is copied into a mutable Submission and a list of media items, which a
 * recycler adapter shows and the layout reads through bindable getters and empty-field flags.
 * Location comes from GPS fixes, a nearest-surf-spot lookup or a user pick, and is cached as
 * display text in currentLocationString. Picked media starts uploading at once, and the server URL
 * and progress are written back onto items matched by file path. submit() validates the form,
 * requires every media item to have a server URL, then runs one Rx chain that may ask for a phone
 * number and a confirmation, creates or edits the report, updates its videos and photos, and shows
 * the outcome.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.Bindable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.segment.analytics.kotlin.core.compat.Builders;

import de.greenrobot.event.EventBus;

import icepick.Icepick;

import io.fruitful.cameraman.Media;
import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.Config;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.common.utils.DateTimeUtils;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.MediaHelper;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.data.api.params.FindNearestSurfSpotParams;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Coordinate;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.Extra;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.SharkMedia;
import io.fruitful.dorsal.data.entity.SharkMediaUpload;
import io.fruitful.dorsal.data.entity.SharkVideoLink;
import io.fruitful.dorsal.data.entity.Submission;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.eventbus.ReportDirectionEvent;
import io.fruitful.dorsal.data.eventbus.ReportPropertyEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.data.eventbus.UpdateReportEvent;
import io.fruitful.dorsal.domain.SearchManager;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.domain.SubmitManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.SimpleRecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentCollectionViewModel;
import io.fruitful.dorsal.ui.Constants;
import io.fruitful.dorsal.ui.view.AddMobileNumberDialog;
import io.fruitful.dorsal.ui.view.ConfirmDialog;
import io.fruitful.dorsal.ui.view.DateTimePickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.inject.Inject;
import javax.inject.Named;

import kotlinx.serialization.json.JsonObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.internal.util.UtilityFunctions;
import rx.schedulers.Schedulers;

/**
 * Collection view model over SharkMediaUpload items. The adapter receives a fresh copy of mMedias
 * on each refresh, so any change must be made to mMedias and followed by refresh() to reach the
 * screen.
 */
public class SubmitViewModel
        extends FragmentCollectionViewModel<List<SharkMediaUpload>, SharkMediaUpload> {

    /**
     * EMPTY is null, so each text field of a new Submission starts as null. The checks below use
     * TextUtils.isEmpty, which treats null and "" the same way.
     */
    private static final String EMPTY = null;
    private SearchManager mSearchManager;
    private OnOpenMediaListener mOnOpenMediaListener;
    private SubmitManager mSubmitManager;
    private Context mContext;

    /**
     * Holds only the upload-progress subscriptions made by bindUploadProgress; they are
     * unsubscribed together in onDestroy.
     */
    SubscriptionList mSubscriptions = new SubscriptionList();
    /**
     * Last GPS fix. A new report cannot be submitted without it, and it is copied into
     * submission.userLocation only for new reports.
     */
    private Coordinate mUserLocation;
    /**
     * Coordinate the report is tied to. It is set from the edited report, from a surf-spot pick or
     * from the GPS lookup. While it is null, submit() flags the location as empty.
     */
    private Coordinate mSelectedCoordinate;
    /**
     * While this is non-null, GPS updates no longer start a nearest-spot search, so a manual pick
     * is not overwritten by a later fix.
     */
    SurfSpot mSelectedSurfSpot;

    Submission mSubmission;
    /**
     * Positions in this list match adapter positions because source() copies it in order.
     * onDeleteMedia and the open-media callback both rely on that shared index.
     */
    ArrayList<SharkMediaUpload> mMedias;
    /**
     * Report being edited; null means a new report is being created (see isEditMode).
     */
    private Report mReport;

    private boolean gpsOff = false;

    /**
     * submit() only ever sets these flags to true, once per missing field. Clearing them is left
     * to callers of the public setters.
     */
    private boolean isCommentEmpty = false;
    private boolean isStateOfTheSeaEmpty = false;
    private boolean isLocationEmpty = false;
    private boolean isTypeOfEncounterEmpty = false;
    private boolean isTypeOfSharkEmpty = false;
    private boolean isWeatherConditionEmpty = false;
    private boolean isSharkLengthEmpty = false;
    private boolean isDistanceFromShoreEmpty = false;
    private boolean isNumberOfSharkEmpty = false;
    private boolean isDirectionHeadedEmpty = false;
    private boolean isBfdbPresentEmpty = false;
    private boolean isLpInformedEmpty = false;

    /**
     * Submission and media are built here, before any view exists, so the first refresh already
     * has data. In edit mode initializeSubmission also seeds mSelectedCoordinate and
     * mSelectedSurfSpot as a side effect.
     */
    @Inject
    public SubmitViewModel(@Named("activityContext") Context ctx,
            SubmitManager submitManager,
            SearchManager searchManager,
            Report report) {
        mContext = ctx;
        mSubmitManager = submitManager;
        mSearchManager = searchManager;
        mReport = report;

        mSubmission = initializeSubmission(report);

        mMedias = initializeMediaToUpload(report);

    }

    private boolean isEditMode() {
        return mReport != null;
    }

    /**
     * A click hands over the whole mMedias list together with the clicked adapter position. This
     * works because the adapter order equals the mMedias order.
     */
    @Override protected RecyclerAdapter createAdapter() {
        RecyclerAdapter adapter = new SimpleRecyclerAdapter<SharkMediaUpload>(R.layout.item_media_upload);
        adapter.setOnItemClickListener((v, item, position) -> {
            if (mOnOpenMediaListener != null) {
               mOnOpenMediaListener.onOpenMediaListener(mMedias, position);
            }
        });
        return adapter;
    }

    /**
     * defer rebuilds the list on every subscription, so each refresh picks up the current mMedias.
     * A copy is emitted, so the adapter never holds the mMedias list object itself. A null mMedias
     * yields an empty list.
     */
    @Override protected Observable<List<SharkMediaUpload>> source() {
        return Observable.defer(()-> {
            List<SharkMediaUpload> mediaUploads = new ArrayList<>();
            if (mMedias == null) {
                return Observable.just(mediaUploads);
            }
            mediaUploads.addAll(mMedias);
            return Observable.just(mediaUploads);
        });
    }

    @Override protected Func1<List<SharkMediaUpload>, List<SharkMediaUpload>> transformer() {
        return UtilityFunctions.identity();
    }

    /**
     * mediaVisible depends on whether mMedias is empty, so it is re-announced after every reload.
     */
    @Override protected void onAfterSourceChanged(List<SharkMediaUpload> sharkMediaUploads) {
        super.onAfterSourceChanged(sharkMediaUploads);

        notifyPropertyChanged(BR.mediaVisible);
    }

    /**
     * Lets Icepick write this view model's saved state into the same bundle the base class uses.
     */
    @Override public void onSaveInstanceState(BaseFragment fragment, Bundle outState) {
        super.onSaveInstanceState(fragment, outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * After the base setup and any Icepick restore, progress observers are reattached for uploads
     * SubmitManager still tracks, keyed by local file path, so progress bars resume. Items with no
     * localMedia, such as links or media already on the server, are skipped.
     */
    @Override public void onViewCreated(BaseFragment fragment, View view, Bundle savedInstanceState) {
        super.onViewCreated(fragment, view, savedInstanceState);

        if (savedInstanceState != null) {
            // restore saved state
            Icepick.restoreInstanceState(this, savedInstanceState);
        }

        for (SharkMediaUpload item : mMedias) {
            if (item.localMedia == null) {
                continue;
            }
            String uploadKey = item.localMedia.getFilePath();
            // A null result means SubmitManager has no progress stream for this path, and nothing
            // is bound for that item.
            Observable<Integer> progressObservable = mSubmitManager.getUploadCallbackInfo(uploadKey);
            if (progressObservable != null) {
                bindUploadProgress(uploadKey, progressObservable);
            }
        }

        // Loads the adapter from mMedias after the progress bindings are in place.
        refresh();
        notifyPropertyChanged(BR.mediaVisible);
    }

    @Override public void onDestroyView(BaseFragment fragment) {
        super.onDestroyView(fragment);
    }

    @Override public void onDestroy(BaseFragment fragment) {
        super.onDestroy(fragment);
        // Releases the progress subscriptions once the fragment is destroyed, so late progress
        // events no longer touch the adapter.
        mSubscriptions.unsubscribe();
    }

    @Override public void onStart(BaseFragment fragment) {
        super.onStart(fragment);
        // Registration lasts from onStart to onStop, so picker results posted on the EventBus only
        // reach this object while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override public void onStop(BaseFragment fragment) {
        super.onStop(fragment);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Property type 1 sets the encounter type. Every other type sets the shark type, so any new
     * property type must be handled before this else.
     */
    public void onEvent(ReportPropertyEvent e) {
        if (e.getPropertyType() == 1) {
            mSubmission.typeOfEncounter = e.getReportPropertyName();
            notifyPropertyChanged(BR.typeOfEncounter);
        }
        else {
            mSubmission.typeOfShark = e.getReportPropertyName();
            notifyPropertyChanged(BR.typeOfShark);
        }
    }

    /**
     * Creates extra if it is missing, so the direction is never written through a null reference.
     */
    public void onEvent(ReportDirectionEvent e) {
        if (mSubmission.extra == null) {
            mSubmission.extra = new Extra();
        }
        mSubmission.extra.directionHeaded = e.getReportPropertyName();
        notifyPropertyChanged(BR.directionHeaded);
    }

    /**
     * For a new report the text fields stay null, the time is now, and the formatted time is
     * computed from it. For an edit, each field is copied from the report, the selection state is
     * seeded, and the extra values are copied into a fresh Extra.
     */
    private Submission initializeSubmission(Report report) {
        Submission submission = new Submission();
        submission.comment = report != null ? report.getComment() : EMPTY;
        submission.coordinate = report != null ? report.getCoordinate() : EMPTY;
        submission.distanceFromShore = report != null ? report.getDistanceFromShore() : EMPTY;
        // Falls back to the current time when there is no report or its time is null. For example,
        // a report with a null time gets System.currentTimeMillis().
        submission.reportTime =
                (report != null && report.getReportTime() != null) ? report.getReportTime() : System.currentTimeMillis();
        // Reuses the report's formatted time when it is non-empty. Otherwise it formats
        // submission.reportTime, which was set just above, so that line must run first.
        submission.formattedReportTime = report != null && !TextUtils.isEmpty(report.getFormattedReportTime())
                ? report.getFormattedReportTime()
                : DateTimeUtils.getSubmitReportTime(null, submission.reportTime);
        submission.sharkLength = report != null ? report.getSharkLength() : EMPTY;
        submission.typeOfEncounter = report != null ? report.getTypeOfEncounter() : EMPTY;
        submission.typeOfShark = report != null ? report.getTypeOfShark() : EMPTY;
        submission.weatherCondition = report != null ? report.getWeatherCondition() : EMPTY;
        submission.location = report != null ? report.getLocation() : EMPTY;
        submission.state = report != null ? report.getState() : EMPTY;
        submission.zone = report != null ? report.getZone() : EMPTY;
        submission.location = report != null ? report.getLocation() : EMPTY;
        submission.stateOfTheSea = report != null ? report.getStateOfTheSea() : EMPTY;
        // Both objects are created for every submission, so the setters and onEvent handlers can
        // write into extra and videoLinks without null checks.
        submission.videoLinks = new ArrayList<>();
        submission.extra = new Extra();

        if (report != null) {

            // Existing video links are copied as plain strings. addYoutubeVideoLink checks
            // duplicates against this list and onDeleteMedia removes from it.
            for (SharkVideoLink sharkVideoLink : report.getSharkVideoLinks()) {
                submission.videoLinks.add(sharkVideoLink.getLink());
            }

            // Edit mode builds a surf spot from the report's state, zone and location. Because
            // mSelectedSurfSpot is then non-null, onLocationChanged never starts a nearest-spot
            // search for an edited report.
            mSelectedCoordinate = new Coordinate(report.getCoordinate());
            mSelectedSurfSpot = new SurfSpot();
            mSelectedSurfSpot.setState(report.getState());
            mSelectedSurfSpot.setZone(report.getZone());
            mSelectedSurfSpot.setLocation(report.getLocation());

            submission.id = report.getId();
            // Each extra value is copied by hand into the fresh Extra. Without this block, a
            // report with no extra keeps an empty one.
            if (report.getExtra() != null) {
                submission.extra.id = report.getExtra().id;
                submission.extra.finType = report.getExtra().finType;
                submission.extra.finMovement = report.getExtra().finMovement;
                submission.extra.tailFinMovement = report.getExtra().tailFinMovement;
                submission.extra.numberOfShark = report.getExtra().numberOfShark;
                submission.extra.directionHeaded = report.getExtra().directionHeaded;
                submission.extra.bfdbPresent = report.getExtra().bfdbPresent;
                submission.extra.lpInformed = report.getExtra().lpInformed;
            }
        }

        return submission;
    }

    /**
     * Builds the initial item list in this order: video links, then photos, then videos. Each item
     * has no local media and carries the link or the stored filename, so it needs no upload. A new
     * report starts with an empty list.
     */
    private ArrayList<SharkMediaUpload> initializeMediaToUpload(Report report) {
        ArrayList<SharkMediaUpload> medias = new ArrayList<>();

        if (report == null) {
            return medias;
        }

        // video links
        for (SharkVideoLink sharkVideoLink : report.getSharkVideoLinks()) {
            // Links are always marked as video, so getReportMedias(true) groups them with uploaded
            // videos.
            medias.add(new SharkMediaUpload(null, sharkVideoLink.getLink(), true));
        }

        // photos and videos
        ArrayList<SharkMedia>[] sharkMedias = new ArrayList[]{
                report.getSharkPhotos(), report.getSharkVideos()
        };

        for (ArrayList<SharkMedia> sharkMedias1 : sharkMedias) {
            if (!CollectionUtils.isEmpty(sharkMedias1)) {
                for (SharkMedia sharkMedia : sharkMedias1) {
                    // The video flag comes from each SharkMedia itself, not from the list it came
                    // from.
                    medias.add(new SharkMediaUpload(null, sharkMedia.getMedia().getFilename(), sharkMedia.isVideo()));
                }
            }
        }

        return medias;
    }

    /**
     * The new item is appended, so its position is the last index. The upload is started before
     * its progress stream is requested, both keyed by the file path. Media whose type is 2 is
     * treated as video.
     */
    public void onMediaSelected(Media media) {
        boolean isVideo = media.getType() == 2;
        mMedias.add(new SharkMediaUpload(media, null, isVideo));

        bindUpload(media.getFilePath(), mSubmitManager.uploadMedia(media.getFilePath(), isVideo));
        bindUploadProgress(media.getFilePath(), mSubmitManager.getUploadCallbackInfo(media.getFilePath()));

        refresh();
    }

    /**
     * An exact, case-sensitive match against videoLinks rejects a duplicate with a notice dialog
     * and adds nothing. Otherwise the link goes into both mMedias and videoLinks, keeping the pair
     * that onDeleteMedia removes together.
     */
    public void addYoutubeVideoLink(String videoLink) {
        for (String entry : mSubmission.videoLinks) {
            if (entry.equals(videoLink)) {
                DialogUtils.showNoticeDialog(mContext, mContext.getString(R.string.oops),
                        mContext.getString(R.string.duplicated_link),
                        null);
                return;
            }
        }
        mMedias.add(new SharkMediaUpload(null, videoLink, true));
        mSubmission.videoLinks.add(videoLink);
        refresh();
    }

    /**
     * A null observable means no upload was started, so nothing is bound. On a response, the first
     * URL in its data is written to every item whose local file path equals uploadKey, ignoring
     * case. This is done first in mMedias, then over the adapter's current items.
     */
    private void bindUpload(String uploadKey, Observable<ResponseList<String>> url) {
        if (url == null) {
            return;
        }

        url.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // A null response or empty data leaves serverUrl unset, so submit() keeps
                    // reporting the upload as incomplete and blocks sending.
                    if (r == null || CollectionUtils.isEmpty(r.getData())) {
                        return;
                    }

                    // set url to media
                    for (SharkMediaUpload item : mMedias) {
                        if (item.localMedia == null) {
                            continue;
                        }
                        if (uploadKey.equalsIgnoreCase(item.localMedia.getFilePath())) {
                            item.setServerUrl(r.getData().get(0));
                        }
                    }

                    // set url to adapter items
                    List<SharkMediaUpload> items = adapter.getItems();
                    // The adapter may hold no items yet, for example before the first refresh
                    // completes. mMedias has already been updated at this point.
                    if (CollectionUtils.isEmpty(items)) {
                        return;
                    }
                    for (SharkMediaUpload item : items) {
                        if (item.localMedia == null) {
                            continue;
                        }
                        if (uploadKey.equalsIgnoreCase(item.localMedia.getFilePath())) {
                            item.setServerUrl(r.getData().get(0));
                        }
                    }

                }, e -> ErrorHandler.handle(mContext, e));

    }

    /**
     * Each percent value is written to the adapter items whose local file path matches, ignoring
     * case. Errors are only printed. The subscription is kept so onDestroy can stop it.
     */
    private void bindUploadProgress(String uploadKey, Observable<Integer> uploadProgress) {
        Subscription subscription = uploadProgress.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(percent -> {
                            // The adapter may not exist yet when progress arrives early, and such
                            // events are dropped.
                            RecyclerAdapter adapter = getAdapter();
                            if (adapter == null) {
                                return;
                            }
                            List<SharkMediaUpload> items = adapter.getItems();
                            if (CollectionUtils.isEmpty(items)) {
                                return;
                            }

                            for (SharkMediaUpload item : items) {
                                if (item.localMedia == null) {
                                    continue;
                                }
                                if (uploadKey.equalsIgnoreCase(item.localMedia.getFilePath())) {
                                    item.setUploadProgress(percent);
                                }
                            }
                        },
                        Throwable::printStackTrace);
        mSubscriptions.add(subscription);
    }

    /**
     * Every fix updates the user location and clears the GPS-off flag. A nearest-spot search runs
     * only while no spot is selected, so a manual pick or the first successful lookup stops
     * further searches.
     */
    public void onLocationChanged(Location location) {

        mUserLocation = new Coordinate(location.getLatitude(), location.getLongitude());
        setGpsOff(false);
        if (!isSelectedSurfSpot()) {
            findAndApplyLocationToReport(location.getLatitude(), location.getLongitude());
        }

    }

    /**
     * Marks GPS as off for the layout. mUserLocation keeps any earlier fix, so submit() still
     * works if one was received before.
     */
    public void onMyLocationNotFound() {
        setGpsOff(true);
    }

    /**
     * Overwrites any earlier selection, rebuilds currentLocationString from the new spot and
     * coordinate, then tells the layout.
     */
    public void onSurfSpotSelected(SurfSpot surfSpot, Coordinate coordinate) {
        mSelectedSurfSpot = surfSpot;
        mSelectedCoordinate = coordinate;

        getLocationTextFromSurfSpotOrCoordinate();

        notifyPropertyChanged(BR.locationText);
    }

    public void onSurfSpotSelected(SurfSpot surfSpot) {
        // Uses the spot's own coordinate as the selected coordinate.
        onSurfSpotSelected(surfSpot, new Coordinate(surfSpot.getCoordinate()));
    }

    /**
     * Only re-announces the location text, which stays at whatever was last computed.
     */
    public void onSurfSpotNotFound() {
        notifyPropertyChanged(BR.locationText);
    }

    public boolean isSelectedSurfSpot() {
        return mSelectedSurfSpot != null;
    }

    /**
     * The search radius is Integer.MAX_VALUE, so the nearest spot is returned however far away it
     * is. retry(3) resubscribes up to three more times on error, and takeUntil(preDestroy()) drops
     * results that arrive after teardown. The stored coordinate is the GPS point, not the spot's
     * coordinate.
     */
    private void findAndApplyLocationToReport(double lat, double lng) {
        mSearchManager.findNearestSurfSpot(
                new FindNearestSurfSpotParams(lat, lng, Integer.MAX_VALUE))
                .takeUntil(preDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(surfSpotResponse -> {

                    // An error response is handled like a failed search: the text is re-announced
                    // and the selection is left as it was.
                    if (surfSpotResponse.hasError()) {
                        onSurfSpotNotFound();
                        return;
                    }

                    mSelectedSurfSpot = surfSpotResponse.getData();
                    mSelectedCoordinate = new Coordinate(lat, lng);

                    getLocationTextFromSurfSpotOrCoordinate();

                    notifyPropertyChanged(BR.locationText);

                }, error -> {
                    error.printStackTrace();
                    onSurfSpotNotFound();
                });
    }

    /**
     * These input callbacks expect non-null text. String.valueOf on a null reference would store
     * the four letters "null".
     */
    public void onNextSharkLength(CharSequence c) {
        mSubmission.sharkLength = String.valueOf(c);
    }

    public void onNextDistanceFromShore(CharSequence c) {
        mSubmission.distanceFromShore = String.valueOf(c);
    }

    public void onNextWeatherCondition(CharSequence c) {
        mSubmission.weatherCondition = String.valueOf(c);
    }

    public void onNextComment(CharSequence c) {
        mSubmission.comment = String.valueOf(c);
    }

    /**
     * extra is created in initializeSubmission, so these setters write into it directly.
     */
    public void setFinType(String finType) {
        mSubmission.extra.finType = finType;
    }

    public void setFinMovement(String finMovement) {
        mSubmission.extra.finMovement = finMovement;
    }

    public void setTailFinMovement(String tailFinMovement) {
        mSubmission.extra.tailFinMovement = tailFinMovement;
    }

    public void onNextNumberOfShark(String numberOfShark) {
        mSubmission.extra.numberOfShark = numberOfShark;
    }

    public void onNextDirectionHeaded(String directionHeaded) {
        mSubmission.extra.directionHeaded = directionHeaded;
    }

    /**
     * The bait answer is stored in the bfdbPresent field, which submit() checks for non-Reunion
     * profiles.
     */
    public void onNextBait(String bait) {
        mSubmission.extra.bfdbPresent = bait;
    }

    public void onNextInformed(String informed) {
        mSubmission.extra.lpInformed = informed;
    }

    public void onNextStateOfSeaInformed(String stateOfSeaInformed) {
        mSubmission.stateOfTheSea = stateOfSeaInformed;
    }

    /**
     * Kept between clicks, so the selection listener is installed only once.
     */
    private DateTimePickerDialog mTimePickerDialog;

    /**
     * The picker is preset to the current report time on every open. show() is skipped while the
     * dialog is already visible, so repeated taps do not stack dialogs.
     */
    public void onClickTime() {
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new DateTimePickerDialog(mContext);
            mTimePickerDialog.setDateTimeSelectListener(dateTimeSelect -> {
                // apply selected time to the submission
                mSubmission.reportTime = dateTimeSelect;
                // Raw and formatted times are updated together, because getReportTime reads both.
                mSubmission.formattedReportTime = DateTimeUtils.getSubmitReportTime(null, dateTimeSelect);
                notifyPropertyChanged(BR.reportTime);
            });
        }
        mTimePickerDialog.setTime(mSubmission.reportTime);
        if (!mTimePickerDialog.isShowing()) {
            mTimePickerDialog.show();
        }
    }

    public void onClickSharkType() {
        // Posts a fragment switch whose argument array carries the current shark type.
        EventBus.getDefault().post(
                new SwitchFragmentEvent(8, new Object[] { 0, mSubmission.typeOfShark }));
    }

    public void onClickDirectionHeaded() {
        // Posts a fragment switch whose argument array carries the current direction.
        EventBus.getDefault().post(
                new SwitchFragmentEvent(14, new Object[] { 2, mSubmission.extra.directionHeaded }));
    }

    public void onClickEncounter() {
        // Posts a fragment switch whose argument array carries the current encounter type.
        EventBus.getDefault().post(
                new SwitchFragmentEvent(8, new Object[] { 1, mSubmission.typeOfEncounter }));
    }

    public boolean checkLocationInputFormat(String location) {
        // matches() requires the whole string to fit the address pattern, not just a part of it.
        return Constants.REGEX_ADDRESS_LOCATION.matcher(location).matches();
    }

    public void onClickMap() {
        // The selected coordinate may be null here; it is passed as is, together with the
        // encounter type.
        EventBus.getDefault()
                .post(new SwitchFragmentEvent(5,
                        new Object[] { 3, false, mSelectedCoordinate, mSubmission.typeOfEncounter }));
    }

    public void submit() {

        // For a Reunion profile the comment, weather, sea state, bait and informed checks are
        // skipped.
        final boolean isForReunion = ProfileManager.getInstance().isReunion();


        // location
        if (!isEditMode() && mUserLocation == null) { // in edit mode can skip this step
            // A new report needs a GPS fix before anything else is checked, so this returns before
            // any field is flagged. Edit mode skips this check.
            DialogUtils.showNoticeDialog(mContext, R.string.oops, R.string.submit_gps_required, null);
            return;
        }
        // Every check below runs before the method returns, so all missing fields are flagged at
        // once rather than one per attempt.
        boolean isValidReport = true;
        if (mSelectedCoordinate == null) {
            isValidReport = false;
            setLocationEmpty(true);
        }

        if (TextUtils.isEmpty(mSubmission.typeOfEncounter)) {
            isValidReport = false;
            setTypeOfEncounterEmpty(true);
        }
        if (TextUtils.isEmpty(mSubmission.typeOfShark)) {
            isValidReport = false;
            setTypeOfSharkEmpty(true);
        }

        // The shark count is required for every profile, Reunion included.
        if (mSubmission.extra == null || TextUtils.isEmpty(mSubmission.extra.numberOfShark)) {
            isValidReport = false;
            setNumberOfSharkEmpty(true);
        }

        if (!isForReunion) {
            // Whitespace-only text fails because of the trim: for example, "  " trims to "" and
            // sets the comment flag.
            if (TextUtils.isEmpty(mSubmission.comment) || TextUtils.isEmpty(mSubmission.comment.trim())) {
                isValidReport = false;
                setCommentEmpty(true);
            }
            if (TextUtils.isEmpty(mSubmission.weatherCondition)) {
                isValidReport = false;
                setWeatherConditionEmpty(true);
            }

            if (TextUtils.isEmpty(mSubmission.stateOfTheSea)) {
                isValidReport = false;
                setStateOfTheSeaEmpty(true);
            }

            if (mSubmission.extra == null || TextUtils.isEmpty(mSubmission.extra.bfdbPresent)) {
                isValidReport = false;
                setBfdbPresentEmpty(true);
            }

            if (mSubmission.extra == null || TextUtils.isEmpty(mSubmission.extra.lpInformed)) {
                isValidReport = false;
                setLpInformedEmpty(true);
            }
        }

        if (!isValidReport) {
            DialogUtils.showNoticeDialog(mContext, R.string.missing_field, R.string.report_require_fields);
            return;
        }

        // Any item with an empty serverUrl blocks sending. A failed upload never gets a URL, so it
        // also blocks until the item is deleted.
        if (!CollectionUtils.isEmpty(mMedias)) {
            boolean uploadCompleted = true;
            for (SharkMediaUpload mediaUpload : mMedias) {
                if (TextUtils.isEmpty(mediaUpload.serverUrl)) {
                    uploadCompleted = false;
                    break;
                }
            }

            if (!uploadCompleted) {
                showUploadingNotComplete();
                return;
            }

        }

        // Validation above guarantees the coordinate is non-null at this point.
        mSubmission.coordinate = mSelectedCoordinate.toString();
        if (!isEditMode()) {
            // The first check guarantees a GPS fix for new reports, which is the only case where
            // it is stored.
            mSubmission.userLocation = mUserLocation.toString();
        }
        String state = "";
        String zone = "";
        String location = "";
        // Parses the cached location text with the address pattern. Groups 1 to 3 become state,
        // zone and location. Without a match all three stay empty and the surf spot's values are
        // used instead.
        Matcher m = Constants.REGEX_ADDRESS_LOCATION.matcher(currentLocationString);
        if (m.matches()) {
            state = m.group(1).trim();
            zone = m.group(2).trim();
            location = m.group(3).trim();
        }

        // With a surf spot, state, zone and location are resolved from the parsed text or the
        // spot. Without one, only location is set, from the parsed text or the coordinate display,
        // and state and zone keep their earlier values.
        if (mSelectedSurfSpot != null) {

            // State, Zone
            Float distance = mSelectedSurfSpot.getDistance();
            // State and zone are overwritten only when the spot's distance is unknown or under
            // 100000. For example, a distance of 150000 keeps the submission's existing state and
            // zone, which are null for a new report.
            if (distance == null || distance < 100000) {
                // prefer values parsed from the location text
                mSubmission.state = state.isEmpty() ? mSelectedSurfSpot.getState() : state;
                mSubmission.zone = zone.isEmpty() ? mSelectedSurfSpot.getZone() : zone;
            }

            // location
            String type = "";
            // The "near" wording is passed only for new reports; edit mode passes an empty type to
            // displayLocation.
            if (!isEditMode()) {
                type = mContext.getString(R.string.near);
            }
            // prefer the location parsed from the location text
            mSubmission.location = location.isEmpty() ? mSelectedSurfSpot.displayLocation(mSelectedCoordinate, type) : location;
        }

        // Don't have surf spot data (state, zone) then just use user input location
        else {
            // prefer the location parsed from the location text
            mSubmission.location = location.isEmpty() ? mSelectedCoordinate.display() : location;
        }

        // One-element arrays serve as holders the lambdas can write to. outsideMyCountry[0] marks
        // the first stage passing on null, [1] marks that a phone number had to be asked for, and
        // [2] marks a failed create or edit. errorMessage keeps the server's message, and report
        // keeps the saved report so the error path can still show success.
        final boolean[] outsideMyCountry = new boolean[3];
        final String[] errorMessage = new String[1];
        final Report[] report = new Report[1];

        // A null value means "stop" and each later stage passes it through, so the final
        // subscriber works out the cause from the holder arrays. A progress dialog is shown when
        // the chain is subscribed and hidden when it completes or fails.
        Observable.just(false)
                .flatMap(r -> Observable.just(true))
                .flatMap(r -> {
                    // When this stage receives false, [0] is set and null is emitted, which ends
                    // in the out-of-country dialog.
                    outsideMyCountry[0] = !r;

                    if (!r)
                        return Observable.just(null);

                    // Edit mode skips the phone-number requirement.
                    if (isEditMode())
                        return Observable.just(true);

                    // Emits true when the current account already has a non-empty mobile number.
                    return Observable.just(!TextUtils.isEmpty(ProfileManager.getInstance().getAccount().getMobile()));
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(r -> {
                    if (r == null)
                        return Observable.just(null);

                    // Records that the number was missing. If asking for it or saving it fails,
                    // the chain ends in null with [1] set, and the subscriber only logs.
                    outsideMyCountry[1] = !r;

                    if (r) {
                        return Observable.just(true);
                    }

                    // ask for phone numbers for user
                    return enterPhoneNumber()
                            .flatMap(phoneNumber -> {
                                // A cancelled or empty entry yields false, which becomes null two
                                // stages later without any dialog.
                                if (TextUtils.isEmpty(phoneNumber)) {
                                    return Observable.just(false);
                                }

                                // update phone number
                                return mSubmitManager.updateUserPhoneNumber(phoneNumber.toString())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .takeUntil(preDestroy())
                                        .map(accountResponse -> {
                                            // On success the returned account becomes the current
                                            // profile, so the next submit finds the number and
                                            // skips this prompt.
                                            if (accountResponse.hasError()) {
                                                return false;
                                            } else {
                                                ProfileManager.getInstance().setCurrentAccount(accountResponse.getData());
                                                return true;
                                            }
                                        });
                            });
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(r -> {
                    if (r == null)
                        return Observable.just(null);
                    // A failed phone step stays false here, and the next stage turns it into null.
                    if (!r)
                        return Observable.just(false);
                    
                    if (isEditMode())
                        return Observable.just(true);

                    // Only new reports ask for confirmation; edits go straight to saving.
                    return confirm();
                })
                .flatMap(r -> {
                    if (r == null)
                        return Observable.just(null);
                    // A declined confirmation ends the chain with null. Nothing is set in the
                    // holders, so no dialog follows.
                    if (!r)
                        return Observable.just(null);

                    // Edit mode sends the submission to editReport, and a new report goes to
                    // createReport, on the io scheduler.
                    return (isEditMode() ?
                            mSubmitManager.editReport(mSubmission) :
                            mSubmitManager.createReport(mSubmission))
                            .subscribeOn(Schedulers.io());
                })
                .flatMap(r -> {

                    boolean updateVideo = false;
                    boolean updatePhoto = false;

                    // A null or error response sets [2] and keeps the server message when there is
                    // one. The subscriber shows that message only if it is non-empty.
                    if (r == null || r.hasError()) {
                        outsideMyCountry[2] = true;
                        errorMessage[0] = null;
                        if (r != null && r.hasError()) {
                            errorMessage[0] = r.getError().message;
                        }
                        return Observable.just(null);
                    }

                    final Report rdata = r.getData();
                    // Saved before the media updates, so if one of them throws, the error handler
                    // can still show success for the report already stored.
                    report[0] = rdata;

                    // Server URLs are split by their video flag, with links counted as videos.
                    ArrayList<String> reportVideos = getReportMedias(true);
                    ArrayList<String> reportPhotos = getReportMedias(false);

                    // In edit mode a list is sent only when it differs from what the server
                    // returned. For a new report a list is sent whenever it is non-empty.
                    if (isEditMode()) {
                        updateVideo = needUpdate(reportVideos, rdata.getSharkVideos(), true);
                        updatePhoto = needUpdate(reportPhotos, rdata.getSharkPhotos(), true);
                    }
                    else {
                        updateVideo = !CollectionUtils.isEmpty(reportVideos);
                        updatePhoto = !CollectionUtils.isEmpty(reportPhotos);
                    }
                    Observable<Report> videoResponse = Observable.just(rdata);
                    if (updateVideo) {
                        // update shark videos and wait for result
                        videoResponse = mSubmitManager.updateVideos(rdata.getId(), reportVideos)
                                .map(responseVideo -> {
                                    // A failed media update falls back to the saved report, so the
                                    // submission still counts as a success.
                                    if (responseVideo.hasError()) {
                                        return rdata;
                                    }
                                    return responseVideo.getData();
                                });
                    }

                    Observable<Report> photoResponse = Observable.just(rdata);
                    if (updatePhoto) {
                        // update shark photos and wait for result
                        photoResponse = mSubmitManager.updatePhotos(rdata.getId(), reportPhotos)
                                .map(responsePhoto -> {
                                    if (responsePhoto.hasError()) {
                                        return rdata;
                                    }
                                    return responsePhoto.getData();
                                });
                    }

                    // Wait for all request completed
                    return Observable.combineLatest(
                            videoResponse.takeUntil(preDestroy()).subscribeOn(Schedulers.io()),
                            photoResponse.takeUntil(preDestroy()).subscribeOn(Schedulers.io()),
                            (videos, photos) -> {
                                // combineLatest emits once both single-value streams have produced
                                // a result. The video result is the base, and the photo list is
                                // taken from the photo result. For example, with only videos
                                // updated, the photo stream is just(rdata), so the saved report's
                                // photos are kept.
                                videos.setSharkPhotos(photos.getSharkPhotos());
                                return videos;
                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> DialogUtils.showProgress(mContext))
                .doOnTerminate(() -> DialogUtils.hideProgress())
                .takeUntil(preDestroy())
                .subscribe(r -> {
                    // A null result is explained in order: the out-of-country case first, then the
                    // phone-number case, then any server message.
                    if (r == null) {
                        if (outsideMyCountry[0]) {
                            HLog.e("Outside my country");

                            Resources res = mContext.getResources();
                            // The message template is filled with the profile country's name.
                            String submitOutSideMsg = String.format(res.getString(R.string.submit_out_side),
                                    ProfileManager.getInstance().getCountry().getName());
                            DialogUtils.showNoticeDialog(mContext, res.getString(R.string.oops), submitOutSideMsg);
                            return;
                        }

                        if (outsideMyCountry[1]) {
                            HLog.e("Update account's phone number error");
                            return;
                        }

                        HLog.e("errorMessage show");
                        Resources res = mContext.getResources();
                        if(!TextUtils.isEmpty(errorMessage[0])) {
                            DialogUtils.showNoticeDialog(mContext, res.getString(R.string.oops), errorMessage[0]);
                        }

                        return;
                    }

                    HLog.i("  --------------------- SUCCESS ------------------------");

                    // On success the popup is shown, an update event is posted, and the analytics
                    // event is sent, in that order.
                    showSuccessPopup(r);

                    EventBus.getDefault().post(new UpdateReportEvent(r));

                    logAddReportCompletedEvent(r);
                }, e -> {
                    // An error after the report was saved still shows the success popup for that
                    // report. Errors before that go to ErrorHandler.
                    if (report[0] != null) {
                        showSuccessPopup(report[0]);
                    }else {
                        ErrorHandler.handle(mContext, e);
                    }
                });

    }

    private void logAddReportCompletedEvent(Report report) {
        try {
            // Any exception while building or sending the analytics properties is caught and
            // printed, so tracking cannot turn a successful submit into an error.
            JsonObject properties = Builders.buildJsonObject(jsonObjectBuilder -> {
               jsonObjectBuilder.put("report_type", report.getTypeOfEncounter());
               jsonObjectBuilder.put("shark_species", report.getTypeOfShark());
               jsonObjectBuilder.put("shark_length", report.getSharkLength());
               jsonObjectBuilder.put("distance", report.getDistanceFromShore());
               jsonObjectBuilder.put("count", report.getExtra().numberOfShark);
               jsonObjectBuilder.put("direction", report.getExtra().directionHeaded);
               jsonObjectBuilder.put("other_presence", report.getExtra().bfdbPresent);
               jsonObjectBuilder.put("police_informed", report.getExtra().lpInformed);
               jsonObjectBuilder.put("weather", report.getWeatherCondition());
               jsonObjectBuilder.put("sea_state", report.getStateOfTheSea());
               jsonObjectBuilder.put("description", report.getComment());
            });
            SegmentManager.getInstance().track("Add report completed", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title and text depend on the mode, and navigation waits until the dialog is dismissed.
     * An edit posts an update event and a fragment switch carrying the report; a new report posts
     * a switch carrying the report and the media list.
     */
    private void showSuccessPopup(Report report) {
        DialogUtils.showNoticeDialog(mContext,
                isEditMode() ? R.string.thank_you : R.string.submit_success_title,
                isEditMode() ? R.string.update_report_success : R.string.submit_success_content)

                .setOnDismissListener(dialogInterface -> {
                    if (isEditMode()) {
                        EventBus.getDefault().post(new UpdateReportEvent(report));
                        EventBus.getDefault().post(new SwitchFragmentEvent(-1, new Object[] { report }));
                    }
                    else {
                        EventBus.getDefault().post(new SwitchFragmentEvent(9,
                                new Object[]{ report, mMedias }));
                    }
                });
    }

    /**
     * Keeps the mMedias order and picks items whose isVideo equals the argument. For example,
     * [photo A, video B, link C] with video = true gives [B's URL, C's URL].
     */
    private ArrayList<String> getReportMedias(boolean video) {
        ArrayList<String> reportMedias = new ArrayList<>();
        if (CollectionUtils.isEmpty(mMedias)) {
            return reportMedias;
        }
        for (SharkMediaUpload m : mMedias) {
            if (m.isVideo == video) {
                reportMedias.add(m.serverUrl);
            }
        }
        return reportMedias;
    }

    /**
     * Returns true when the local URL list a and the server media b differ in size. Otherwise it
     * returns true only if some URL in a matches no filename in b. For example, a = [x, y] against
     * filenames [y, x] returns false, because order is ignored.
     */
    private boolean needUpdate(List<String> a, List<SharkMedia> b, boolean compareMedia) {
        // Null and empty lists both count as size 0, so two empty sides need no update.
        int mediaSize1 = CollectionUtils.isEmpty(b) ? 0 : b.size();
        int mediaSize2 = CollectionUtils.isEmpty(a) ? 0 : a.size();
        if (mediaSize1 != mediaSize2) {
            return true;
        }

        for (String serverUrl : a) {
            boolean found = false;
            for (SharkMedia sm : b) {
                if (sm.getMedia().getFilename().equals(serverUrl)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return true;
            }
        }

        return false;
    }

    /**
     * take(1) completes the stream after the first entry, so the flatMap that uses it can finish.
     */
    private Observable<CharSequence> enterPhoneNumber() {
        return new AddMobileNumberDialog(mContext)
                .addPhoneNumber()
                .take(1);
    }

    /**
     * Reverse-geocodes the selected coordinate. It returns false when the profile country has no
     * entry in Config.COUNTRY or no address is found. Otherwise it compares the mapped value with
     * the address's country code.
     */
    private Observable<Boolean> verifyLocation() {
        Coordinate c = mSelectedCoordinate;
        return mSubmitManager.getAddressOfLocation(mContext.getApplicationContext(), c.lat, c.lng)
                .map(address -> {
                    Country myCountry = ProfileManager.getInstance().getCountry();
                    if (!Config.COUNTRY.containsKey(myCountry.getName())) {
                        return false;
                    }
                    if (address == null) {
                        return false;
                    }
                    // If either the profile country or the address admin area equals "Hawaii",
                    // ignoring case, the mapped value is compared with the admin area instead of
                    // the country code.
                    if ("Hawaii".equalsIgnoreCase(myCountry.getName()) ||
                            "Hawaii".equalsIgnoreCase(address.getAdminArea())) {
                        return Config.COUNTRY.get(myCountry.getName())
                                .equalsIgnoreCase(address.getAdminArea());
                    }

                    return Config.COUNTRY.get(myCountry.getName())
                            .equalsIgnoreCase(address.getCountryCode());
                });
    }

    /**
     * Builds the confirmation text from the non-empty state, zone and location joined by " - ",
     * followed by the time, shark type and encounter type. For example, state "S", an empty zone
     * and location "L" give "S - L, <time>, <shark>".
     */
    private Observable<Boolean> confirm() {
        ConfirmDialog dialog = new ConfirmDialog(mContext);

        String reportTime = DateTimeUtils.getConfirmAlertTime(mSubmission.formattedReportTime, mSubmission.reportTime);

        StringBuilder location = new StringBuilder();
        if (!TextUtils.isEmpty(mSubmission.state)) {
            location.append(mSubmission.state);
        }
        if (!TextUtils.isEmpty(mSubmission.zone)) {
            if (!TextUtils.isEmpty(location)) {
                location.append(" - ");
            }
            location.append(mSubmission.zone);
        }
        if (!TextUtils.isEmpty(mSubmission.location)) {
            if (!TextUtils.isEmpty(location)) {
                location.append(" - ");
            }
            location.append(mSubmission.location);
        }
        // The location part is added even when empty, so the text can start with ", " followed by
        // the time.
        String bold = location.toString() + ", " + reportTime;

        if (!TextUtils.isEmpty(mSubmission.typeOfShark)) {
            bold = bold + ", " + mSubmission.typeOfShark;
        }
        if (!TextUtils.isEmpty(mSubmission.typeOfEncounter)) {
            bold = bold + ", " + mSubmission.typeOfEncounter;
        }

        Resources res = mContext.getResources();
        String title = res.getString(R.string.confirm_submit_title);
        String message = String.format(res.getString(R.string.confirm_submit_content),
                bold);

        SpannableStringBuilder ssb = new SpannableStringBuilder(message);
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        // The bold span covers the first place where the inserted text appears in the formatted
        // message.
        ssb.setSpan(boldSpan, message.indexOf(bold),
                message.indexOf(bold) + bold.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        dialog.setTitle(title);
        dialog.setMessage(ssb);
        // take(1) ends the stream after the first answer, so the next stage sees a single value.
        return dialog.confirm()
                .take(1);
    }

    private void showUploadingNotComplete() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.title_wait_to_upload)
                .content(R.string.wait_to_upload)
                .positiveText(R.string.ok)
                .show();
    }

    public void setOnOpenMediaListener(OnOpenMediaListener onOpenMediaListener) {
        mOnOpenMediaListener = onOpenMediaListener;
    }

    public void onDeleteMedia(int position) {

        // Negative positions are ignored; the caller must keep the position below mMedias.size().
        if (position < 0) {
            return;
        }

        String url = mMedias.get(position).serverUrl;
        if (!TextUtils.isEmpty(url)) {
            // Only YouTube URLs are removed from videoLinks as well, keeping that list paired with
            // the link items in mMedias.
            if (MediaHelper.isYoutubeURL(url)) {
                for (String link : mSubmission.videoLinks) {
                    if (url.equals(link)) {
                        mSubmission.videoLinks.remove(link);
                        // Leaving the loop right after remove stops the for-each from going on
                        // over a list it has just changed.
                        break;
                    }
                }
            }
        }

        mMedias.remove(position);
        // Visibility is re-announced before the refresh, because an empty list hides the media
        // section.
        notifyPropertyChanged(BR.mediaVisible);
        refresh();
    }

    @Bindable
    public boolean isCommentEmpty() {
        return isCommentEmpty;
    }

    @Bindable
    public boolean isStateOfTheSeaEmpty() {
        return isStateOfTheSeaEmpty;
    }

    public void setCommentEmpty(boolean commentEmpty) {
        isCommentEmpty = commentEmpty;
        notifyPropertyChanged(BR.commentEmpty);
    }

    public void setStateOfTheSeaEmpty(boolean stateOfTheSeaEmpty) {
        isStateOfTheSeaEmpty = stateOfTheSeaEmpty;
        notifyPropertyChanged(BR.stateOfTheSeaEmpty);
    }

    @Bindable
    public boolean isLocationEmpty() {
        return isLocationEmpty;
    }

    public void setLocationEmpty(boolean locationEmpty) {
        isLocationEmpty = locationEmpty;
        notifyPropertyChanged(BR.locationEmpty);
    }

    @Bindable
    public boolean isTypeOfEncounterEmpty() {
        return isTypeOfEncounterEmpty;
    }

    public void setTypeOfEncounterEmpty(boolean typeOfEncounterEmpty) {
        isTypeOfEncounterEmpty = typeOfEncounterEmpty;
        notifyPropertyChanged(BR.typeOfEncounterEmpty);
    }

    @Bindable
    public boolean isTypeOfSharkEmpty() {
        return isTypeOfSharkEmpty;
    }

    public void setTypeOfSharkEmpty(boolean typeOfSharkEmpty) {
        isTypeOfSharkEmpty = typeOfSharkEmpty;
        notifyPropertyChanged(BR.typeOfSharkEmpty);
    }

    @Bindable
    public boolean isSharkLengthEmpty() {
        return isSharkLengthEmpty;
    }

    public void setSharkLengthEmpty(boolean sharkLengthEmpty) {
        isSharkLengthEmpty = sharkLengthEmpty;
        notifyPropertyChanged(BR.sharkLengthEmpty);
    }

    @Bindable
    public boolean isDistanceFromShoreEmpty() {
        return isDistanceFromShoreEmpty;
    }

    public void setDistanceFromShoreEmpty(boolean distanceFromShoreEmpty) {
        isDistanceFromShoreEmpty = distanceFromShoreEmpty;
        notifyPropertyChanged(BR.distanceFromShoreEmpty);
    }

    @Bindable
    public boolean isNumberOfSharkEmpty() {
        return isNumberOfSharkEmpty;
    }

    public void setNumberOfSharkEmpty(boolean numberOfSharkEmpty) {
        isNumberOfSharkEmpty = numberOfSharkEmpty;
        notifyPropertyChanged(BR.numberOfSharkEmpty);
    }

    @Bindable
    public boolean isDirectionHeadedEmpty() {
        return isDirectionHeadedEmpty;
    }

    public void setDirectionHeadedEmpty(boolean directionHeadedEmpty) {
        isDirectionHeadedEmpty = directionHeadedEmpty;
        notifyPropertyChanged(BR.directionHeadedEmpty);
    }

    @Bindable
    public boolean isBfdbPresentEmpty() {
        return isBfdbPresentEmpty;
    }

    public void setBfdbPresentEmpty(boolean bfdbPresentEmpty) {
        isBfdbPresentEmpty = bfdbPresentEmpty;
        notifyPropertyChanged(BR.bfdbPresentEmpty);
    }

    @Bindable
    public boolean isLpInformedEmpty() {
        return isLpInformedEmpty;
    }

    public void setLpInformedEmpty(boolean lpInformedEmpty) {
        isLpInformedEmpty = lpInformedEmpty;
        notifyPropertyChanged(BR.lpInformedEmpty);
    }

    @Bindable
    public boolean isWeatherConditionEmpty() {
        return isWeatherConditionEmpty;
    }

    public void setWeatherConditionEmpty(boolean weatherConditionEmpty) {
        isWeatherConditionEmpty = weatherConditionEmpty;
        notifyPropertyChanged(BR.weatherConditionEmpty);
    }

    public int getToolbarTitle() {
        // The toolbar title depends only on whether a report was injected.
        return isEditMode() ? R.string.edit_report :
                R.string.add_report;
    }

    @Bindable
    public boolean isSavedEnable() {
        return true;
    }

    @Bindable
    public boolean isGpsOff() {
        return gpsOff;
    }

    public void setGpsOff(boolean gpsOff) {
        this.gpsOff = gpsOff;
        notifyPropertyChanged(BR.gpsOff);
    }

    @Bindable
    public boolean isMediaVisible() {
        // True when mMedias has at least one item, and false when it is null or empty.
        return !CollectionUtils.isEmpty(mMedias);
    }

    public interface OnOpenMediaListener {
        void onOpenMediaListener(ArrayList<SharkMediaUpload> medias, int open);
    }

    public boolean isLocationCanChanged() {
        // True only when a spot is selected and its distance is unknown or under 10000.
        if (mSelectedSurfSpot != null && (mSelectedSurfSpot.getDistance() == null || mSelectedSurfSpot.getDistance() < 10000) ) {
            return true;
        }
        return false;
    }

    /**
     * Cached location text returned by getLocationText. submit() also parses it into state, zone
     * and location.
     */
    private String currentLocationString = "";

    /**
     * Same text returns early. Matching text is rebuilt from trimmed groups 1 to 3 joined by " -
     * "; for example, the groups " A ", "B" and " C" give "A - B - C". Non-matching text leaves
     * the cache unchanged, but the layout is still notified.
     */
    public void checkLocationTextChange(String location) {
        if (location.equals(currentLocationString)) {
            return;
        }
        Matcher m = Constants.REGEX_ADDRESS_LOCATION.matcher(location);
        if (m.matches()) {
            currentLocationString = m.group(1).trim() + " - " + m.group(2).trim() + " - " + m.group(3).trim();
        }
        notifyPropertyChanged(BR.locationText);
    }

    /**
     * Clears the cache, then rebuilds it from the surf spot, or else from the coordinate. With
     * neither it stays "". The "near" wording is used only for new reports.
     */
    private String getLocationTextFromSurfSpotOrCoordinate() {
        currentLocationString = "";
        if (mSelectedSurfSpot != null) {
            String type = "";
            if (!isEditMode()) {
                type = mContext.getString(R.string.near);
            }
            currentLocationString = mSelectedSurfSpot.display(mSelectedCoordinate, type);
            return currentLocationString;
        }
        if (mSelectedCoordinate != null) {
            currentLocationString = mSelectedCoordinate.display();
            return currentLocationString;
        }
        return currentLocationString;
    }

    @Bindable
    public String getLocationText() {
        // The text is built lazily on the first read while the cache is empty.
        if (currentLocationString.isEmpty()) {
            return getLocationTextFromSurfSpotOrCoordinate();
        }
        return currentLocationString;
    }

    @Bindable
    public String getReportTime() {
        // Formats from both the raw and the formatted time, which onClickTime updates together.
        return DateTimeUtils.getAlertTime(mSubmission.formattedReportTime, mSubmission.reportTime);
    }

    @Bindable
    public String getTypeOfShark() {
        return mSubmission.typeOfShark;
    }

    @Bindable
    public String getTypeOfEncounter() {
        return mSubmission.typeOfEncounter;
    }

    @Bindable
    public String getWeatherCondition() {
        return mSubmission.weatherCondition;
    }

    @Bindable
    public String getComment() {
        return mSubmission.comment;
    }

    @Bindable
    public String getStateOfTheSeaContent() {
        return mSubmission.stateOfTheSea;
    }

    @Bindable
    public String getDistanceFromShore() {
        return mSubmission.distanceFromShore;
    }

    @Bindable
    public String getSharkLength() {
        return mSubmission.sharkLength;
    }

    @Bindable
    public String getNumberOfShark() {
        // These getters return "" instead of null so the bound views get plain text.
        return TextUtils.isEmpty(mSubmission.extra.numberOfShark) ? "" : mSubmission.extra.numberOfShark;
    }

    @Bindable
    public String getDirectionHeaded() {
        return TextUtils.isEmpty(mSubmission.extra.directionHeaded) ? "" : mSubmission.extra.directionHeaded;
    }

    @Bindable
    public String getBait() {
        return TextUtils.isEmpty(mSubmission.extra.bfdbPresent) ? "" : mSubmission.extra.bfdbPresent;
    }

    @Bindable
    public String getLifeguardInformed() {
        return TextUtils.isEmpty(mSubmission.extra.lpInformed) ? "" : mSubmission.extra.lpInformed;
    }

    @Bindable
    public boolean isSharkFin() {
        // These flags compare exact lower-case strings, so a null or differently cased value reads
        // as false.
        return "shark".equals(mSubmission.extra.finType);
    }

    @Bindable
    public boolean isDolphinFin() {
        return "dolphin".equals(mSubmission.extra.finType);
    }

    @Bindable
    public boolean isFinMovementCurve() {
        return "curve".equals(mSubmission.extra.finMovement);
    }

    @Bindable
    public boolean isFinMovementStraight() {
        return "straight".equals(mSubmission.extra.finMovement);
    }

    @Bindable
    public boolean isTailFinLR() {
        return "lr".equals(mSubmission.extra.tailFinMovement);
    }

    @Bindable
    public boolean isTailFinUD() {
        return "ud".equals(mSubmission.extra.tailFinMovement);
    }

}
