/*
 * ReportDetailViewModel backs the report detail screen. The constructor settles the report id and
 * the media list. getData then either shows the given report or loads it by id, and showReport
 * refreshes the bound properties, pushes the report on mReportStream and, for the owner, asks for
 * the unread count. Between onStart and onStop it is registered on the default EventBus, so an
 * UpdateReportEvent for the same id replaces the report and its media. source() gives the
 * collection base class a copy of mMedias on each load, while the click handler, the counts and
 * getHasNoMedia read mMedias itself.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.common.utils.DateTimeUtils;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.SharkMedia;
import io.fruitful.dorsal.data.entity.SharkMediaUpload;
import io.fruitful.dorsal.data.entity.SharkVideoLink;
import io.fruitful.dorsal.data.eventbus.ReportDeletedEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.data.eventbus.UpdateReportEvent;
import io.fruitful.dorsal.data.eventbus.ViewReportMediaEvent;
import io.fruitful.dorsal.domain.ReportManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.component.recyclerview.OnItemClickListener;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.SimpleRecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentCollectionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.UtilityFunctions;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * One report's details, its photos and videos as the collection, and its unread message count.
 * The report comes either from the caller or, when only an id is known, from the server.
 */
public class ReportDetailViewModel extends FragmentCollectionViewModel<List<SharkMediaUpload>, SharkMediaUpload> {

    /**
     * Path segment placed between host and the trailing slash in getShareLink.
     */
    private static final String REPORT_SHORT_PATH = "r";

    private Context mContext;
    private ReportManager mReportManager;
    private Report mReport;
    /**
     * Kept even while mReport is null; getData loads by it and onEvent compares incoming reports
     * against it.
     */
    private int mReportId;
    /**
     * The media shown, in order: video links, photos, videos. A list handed in by the caller (the
     * local media of a report just submitted) is used instead of the report's own.
     */
    private ArrayList<SharkMediaUpload> mMedias;
    /**
     * Replays the current report to a late subscriber. Every report set here is emitted again.
     */
    private BehaviorSubject<Report> mReportStream = BehaviorSubject.create();

    /**
     * Either a report or an id is expected. When a report is given, its id wins: report id 7 with
     * reportId 9 gives mReportId 7.
     */
    public ReportDetailViewModel(Context context, ReportManager reportManager, Report report,
                                 int reportId, ArrayList<SharkMediaUpload> medias) {
        mContext = context;
        mReportManager = reportManager;
        mReport = report;
        mReportId = report != null ? report.getId() : reportId;
        // A caller's list is used as is; otherwise the list is built from the report, which gives
        // an empty list for a null report.
        mMedias = medias != null ? medias : initializeMedias(report);
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        // The click sends mMedias and the adapter position. source() copies mMedias in order, so
        // the position indexes the same item in mMedias.
        RecyclerAdapter<SharkMediaUpload> adapter = new SimpleRecyclerAdapter<>(R.layout.item_shark_photo);
        // MainActivity opens the media screen only for subscribers or the report's owner.
        adapter.setOnItemClickListener((OnItemClickListener<SharkMediaUpload>) (view, media, position) ->
                EventBus.getDefault().post(new ViewReportMediaEvent(mMedias, false, position, isOwner())));
        return adapter;
    }

    /**
     * defer reads mMedias on each refresh, so a newly loaded or updated report shows its media.
     */
    @Override
    protected Observable<List<SharkMediaUpload>> source() {
        return Observable.defer(() -> {
            // A fresh list each time, so the adapter never holds mMedias itself; a null mMedias
            // yields an empty list rather than null.
            List<SharkMediaUpload> medias = new ArrayList<>();
            if (mMedias != null) {
                medias.addAll(mMedias);
            }
            return Observable.just(medias);
        });
    }

    @Override
    protected Func1<List<SharkMediaUpload>, List<SharkMediaUpload>> transformer() {
        // The emitted list is used unchanged as the collection.
        return UtilityFunctions.identity();
    }

    @Override
    public void onStart(BaseFragment fragment) {
        super.onStart(fragment);
        // An edit made from this screen comes back as UpdateReportEvent while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop(BaseFragment fragment) {
        // Unregisters before the base class stops, mirroring the register after super in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop(fragment);
    }

    /**
     * EventBus 2 calls onEvent methods by name, on the posting thread.
     */
    public void onEvent(UpdateReportEvent event) {
        Report report = event.getReport();
        // Updates for other reports, or events without a report, leave this screen alone.
        if (report == null || report.getId() != mReportId) {
            return;
        }
        mReport = report;
        // Rebuilt from the edited report, so a media list passed in by the caller is dropped at
        // this point.
        mMedias = initializeMedias(report);
        showReport();
    }

    /**
     * The subject never completes here; a subscriber gets the latest report, then each later one.
     */
    public Observable<Report> getReportStream() {
        return mReportStream;
    }

    /**
     * Emits the report given at construction, or loads it by id (public endpoint when signed out).
     */
    public void getData() {
        // With a report already known, no request is made and no progress dialog shows.
        if (mReport != null) {
            showReport();
            return;
        }
        // takeUntil(preDestroy()) ends the request with the view model. The progress dialog shows
        // on subscribe and hides on termination.
        mReportManager.getReportDetail(mReportId)
                .takeUntil(preDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> DialogUtils.showProgress(mContext))
                .doOnTerminate(DialogUtils::hideProgress)
                .subscribe(response -> {
                    // On an error response the report stays null and nothing is shown.
                    if (response.hasError()) {
                        ErrorHandler.handle(mContext, response.getError());
                        return;
                    }
                    mReport = response.getData();
                    // Media come from the loaded report, replacing whatever list the constructor
                    // set.
                    mMedias = initializeMedias(mReport);
                    showReport();
                }, e -> ErrorHandler.handle(mContext, e));
    }

    private void showReport() {
        notifyPropertyChanged(BR.reportLocation);
        notifyPropertyChanged(BR.hasExtra);
        notifyPropertyChanged(BR.numberOfShark);
        notifyPropertyChanged(BR.directionHeaded);
        notifyPropertyChanged(BR.showUnreadMessage);
        mReportStream.onNext(mReport);
        // Only the owner has an inbox for the report.
        if (isOwner()) {
            List<Integer> reportIds = new ArrayList<>();
            reportIds.add(mReport.getId());
            getUnreadMessages(reportIds);
        }
    }

    /**
     * Reads the unread count of the shown report from the answer; other ids are ignored.
     */
    public void getUnreadMessages(List<Integer> reportIds) {
        mReportManager.getUnreadMessages(reportIds)
                .takeUntil(preDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Errors and empty answers are dropped without a dialog; the count keeps its
                    // previous value.
                    if (response.hasError() || response.getData() == null) {
                        return;
                    }
                    Map<String, Integer> messageCountDict = response.getData();
                    // Keys are report ids as strings: for report 123 and the answer {"123": 4},
                    // the count becomes 4.
                    Integer unreadCount = messageCountDict.get(String.valueOf(mReport.getId()));
                    if (unreadCount != null) {
                        // This changes the Report object itself, the same one already sent on
                        // mReportStream.
                        mReport.setUnreadMessageCount(unreadCount);
                        notifyPropertyChanged(BR.unreadMessageCount);
                        notifyPropertyChanged(BR.showUnreadNumber);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * On success the lists are told through ReportDeletedEvent and the screen is closed.
     */
    public void deleteReport(int reportId) {
        // Uses the id passed in, not mReportId.
        mReportManager.deleteAReport(reportId)
                .takeUntil(preDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> DialogUtils.showProgress(mContext))
                .doOnTerminate(DialogUtils::hideProgress)
                .subscribe(response -> {
                    if (response.hasError()) {
                        ErrorHandler.handle(mContext, response.getError());
                        return;
                    }
                    // The deleted event is posted before SwitchFragmentEvent.
                    EventBus.getDefault().post(new ReportDeletedEvent(reportId));
                    EventBus.getDefault().post(new SwitchFragmentEvent(-1));
                }, e -> ErrorHandler.handle(mContext, e));
    }

    /**
     * The deep link base that SchemaActivity opens; callers append the report id, e.g.
     * "scheme://host/r/" + 123.
     */
    public String getShareLink() {
        return mContext.getString(R.string.app_scheme) + "://" + mContext.getString(R.string.app_host)
                + "/" + REPORT_SHORT_PATH + "/";
    }

    private boolean isOwner() {
        Account account = ProfileManager.getInstance().getAccount();
        // Compares account ids. When both the profile account and the report are set,
        // mReport.getAccount() must be non-null.
        return account != null && mReport != null && mReport.getAccount().getId() == account.getId();
    }

    /**
     * Video links first, then photos, then videos, as the submit screen lists them.
     */
    private ArrayList<SharkMediaUpload> initializeMedias(Report report) {
        ArrayList<SharkMediaUpload> medias = new ArrayList<>();
        // Returns an empty list, never null, so getHasNoMedia is true for a report without media.
        if (report == null) {
            return medias;
        }
        for (SharkVideoLink sharkVideoLink : report.getSharkVideoLinks()) {
            // Each video link becomes a video entry that carries the link where a filename would
            // go. getSharkVideoLinks() is iterated without a null check.
            medias.add(new SharkMediaUpload(null, sharkVideoLink.getLink(), true));
        }
        addMedias(medias, report.getSharkPhotos(), false);
        addMedias(medias, report.getSharkVideos(), true);
        return medias;
    }

    private void addMedias(ArrayList<SharkMediaUpload> medias, ArrayList<SharkMedia> sharkMedias, boolean isVideo) {
        // Null or empty photo and video lists add nothing.
        if (CollectionUtils.isEmpty(sharkMedias)) {
            return;
        }
        for (SharkMedia sharkMedia : sharkMedias) {
            // Entries without a media object are skipped, so the shown count can be lower than the
            // report's list size.
            if (sharkMedia.getMedia() != null) {
                medias.add(new SharkMediaUpload(null, sharkMedia.getMedia().getFilename(), isVideo));
            }
        }
    }

    /**
     * Counts by the isVideo flag, so video links count as videos.
     */
    private int countMedias(boolean isVideo) {
        int count = 0;
        if (mMedias != null) {
            for (SharkMediaUpload media : mMedias) {
                if (media.isVideo == isVideo) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Like the other report getters below, this reads mReport, so a report must be set before the
     * layout binds.
     */
    @Bindable
    public String getReportLocation() {
        return mReport.getFullLocation();
    }

    public String getUsername() {
        return mReport.getAccount().getName();
    }

    /**
     * The avatar id; the layout turns it into a url.
     */
    public String getAvatar() {
        return mReport.getAccount().getAvatar();
    }

    public String getFormattedReportTime() {
        return DateTimeUtils.getAlertTime(mReport.getFormattedReportTime(), mReport.getReportTime());
    }

    public String getSpecies() {
        return mReport.getTypeOfShark();
    }

    public String getSharkLength() {
        return mReport.getSharkLength(mContext);
    }

    /**
     * False for a null or empty distance, which hides the distance row.
     */
    public boolean getHasDistance() {
        return !TextUtils.isEmpty(mReport.getDistanceFromShore());
    }

    public String getDistance() {
        return mReport.getDistanceFromShore();
    }

    /**
     * The upper-cased label with the profile country's distance unit, "m" when it has none.
     */
    public String getDistanceTitle() {
        Country country = ProfileManager.getInstance().getCountry();
        String distanceMtr = country != null ? country.getDistanceMetric() : null;
        // A missing country or an empty metric falls back to "m".
        if (TextUtils.isEmpty(distanceMtr)) {
            distanceMtr = "m";
        }
        // toUpperCase uses the default locale. With a metric "ft" the label ends in " (ft)".
        return mContext.getString(R.string.distance_from_shore).toUpperCase() + " (" + distanceMtr + ")";
    }

    public boolean getHasReportType() {
        return !TextUtils.isEmpty(mReport.getTypeOfEncounter());
    }

    public String getReportType() {
        return mReport.getTypeOfEncounter();
    }

    @Bindable
    public boolean getHasExtra() {
        // Without extra data, getNumberOfShark and getDirectionHeaded return null as well.
        return mReport.getExtra() != null;
    }

    @Bindable
    public String getNumberOfShark() {
        return mReport.getExtra() != null ? mReport.getExtra().numberOfShark : null;
    }

    @Bindable
    public String getDirectionHeaded() {
        return mReport.getExtra() != null ? mReport.getExtra().directionHeaded : null;
    }

    public boolean getHasNoMedia() {
        return CollectionUtils.isEmpty(mMedias);
    }

    /**
     * For 1 video link, 2 photos and 1 video in mMedias, this gives "2" and getVideosCount gives
     * "2".
     */
    public String getPicsCount() {
        return String.valueOf(countMedias(false));
    }

    public String getVideosCount() {
        return String.valueOf(countMedias(true));
    }

    public boolean visibleStateOfSea() {
        return !TextUtils.isEmpty(mReport.getStateOfTheSea());
    }

    public String getStateOfSea() {
        return mReport.getStateOfTheSea();
    }

    public boolean visibleComment() {
        return !TextUtils.isEmpty(mReport.getComment());
    }

    public String getComment() {
        return mReport.getComment();
    }

    /**
     * True when anything shows below the divider: the state of the sea or the comment.
     */
    public boolean isHasData() {
        return visibleStateOfSea() || visibleComment();
    }

    @Bindable
    public boolean isShowUnreadMessage() {
        return isOwner();
    }

    @Bindable
    public boolean isShowUnreadNumber() {
        // A count of 0 hides the badge even for the owner.
        return isOwner() && mReport.getUnreadMessageCount() > 0;
    }

    @Bindable
    public String getUnreadMessageCount() {
        // Gives "0" when nothing is unread; whether it shows is decided by isShowUnreadNumber.
        return String.valueOf(mReport.getUnreadMessageCount());
    }
}
