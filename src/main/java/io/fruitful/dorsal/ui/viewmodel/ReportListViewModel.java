package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.data.api.params.GetReportListParams;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.Region;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;
import io.fruitful.dorsal.data.eventbus.ShowSubscriptionDialogEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.domain.ReportManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.component.recyclerview.OnItemClickListener;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentRequestPagingViewModel;
import io.fruitful.dorsal.ui.adapter.ReportListRecyclerAdapter;
import io.fruitful.dorsal.ui.model.FilterObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages of the reports of one state, zone or surf spot for the chosen time range. The params come
 * from the parent's time-range stream and from the filter; the header shows the chosen region's
 * name over its cover image.
 */
public class ReportListViewModel extends FragmentRequestPagingViewModel<Report> {

    private static final int PAGE_SIZE = 20;

    private Context mContext;
    private ReportManager mReportManager;
    private Country mCountry;
    private State mState;
    private Zone mZone;
    private SurfSpot mSurfSpot;
    private GetReportListParams mReportParam;
    private ObservableField<String> title = new ObservableField<>();
    private ObservableField<Boolean> subscriptionVisible = new ObservableField<>(false);

    public ReportListViewModel(Context context, ReportManager reportManager, CountryStateZone countryStateZone) {
        mContext = context;
        mReportManager = reportManager;
        mCountry = ProfileManager.getInstance().getCountry();
        if (countryStateZone != null) {
            mState = countryStateZone.getState();
            mZone = countryStateZone.getZone();
            mSurfSpot = countryStateZone.getLocation();
        }
        title.set(getRegionName());
        setPageSize(PAGE_SIZE);
    }

    /**
     * Until the first params arrive the list gets an empty page instead of a request.
     */
    @Override
    protected Observable<ResponseList<Report>> sourceOfPage(int pageIndex) {
        if (mReportParam == null) {
            return Observable.just(new ResponseList<Report>());
        }
        mReportParam.setPageIndex(pageIndex);
        mReportParam.setPageSize(getPageSize());
        return mReportManager.getReportList(mReportParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Besides the empty view's error state, the failure is reported (a toast, as the context is
     * the application's; a 401 signs the user out).
     */
    @Override
    protected void onSourceError(Throwable throwable) {
        super.onSourceError(throwable);
        ErrorHandler.handle(mContext, throwable);
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        RecyclerAdapter<Report> adapter = new ReportListRecyclerAdapter(title, subscriptionVisible,
                () -> EventBus.getDefault().post(new ShowSubscriptionDialogEvent()));
        adapter.setOnItemClickListener((OnItemClickListener<Report>) (view, report, position) ->
                EventBus.getDefault().post(new SwitchFragmentEvent(2, report)));
        return adapter;
    }

    public GetReportListParams getReportParam() {
        return mReportParam;
    }

    /**
     * Replaces the params and reloads from the first page.
     */
    public void setReportParam(GetReportListParams reportParam) {
        mReportParam = reportParam;
        refresh();
    }

    /**
     * Copies the filter into the current params and reloads. A level that is missing or has id 0
     * ("all") is cleared: state and zone become null, the surf spot "".
     */
    public void onFilterChange(FilterObject filterObject) {
        mState = filterObject.getState();
        mZone = filterObject.getZone();
        mSurfSpot = filterObject.getSurfSpot();

        mReportParam.setState(isSelected(mState) ? mState.getName() : null);
        mReportParam.setZone(isSelected(mZone) ? mZone.getName() : null);
        mReportParam.setLocation(mSurfSpot != null && mSurfSpot.getId() != 0 ? mSurfSpot.getLocation() : "");

        title.set(getRegionName());
        notifyPropertyChanged(BR.image);
        refresh();
    }

    public void updateSubscriptionButtonVisibility(boolean visible) {
        subscriptionVisible.set(visible);
    }

    /**
     * The cover of the chosen region: zone image, then state cover and image, then country cover
     * and image, or "" when all are empty.
     */
    @Bindable
    public String getImage() {
        if (isSelected(mZone) && !TextUtils.isEmpty(mZone.getImage())) {
            return mZone.getImage();
        }
        if (isSelected(mState)) {
            if (!TextUtils.isEmpty(mState.getCoverImage())) {
                return mState.getCoverImage();
            }
            if (!TextUtils.isEmpty(mState.getImage())) {
                return mState.getImage();
            }
        }
        if (mCountry != null) {
            if (!TextUtils.isEmpty(mCountry.getCoverImage())) {
                return mCountry.getCoverImage();
            }
            if (!TextUtils.isEmpty(mCountry.getImage())) {
                return mCountry.getImage();
            }
        }
        return "";
    }

    /**
     * The most specific chosen level: surf spot, then zone, then state. Null when none is chosen,
     * which hides the header title.
     */
    private String getRegionName() {
        if (mSurfSpot != null && mSurfSpot.getId() != 0) {
            return mSurfSpot.getLocation();
        }
        if (isSelected(mZone)) {
            return mZone.getName();
        }
        if (isSelected(mState)) {
            return mState.getName();
        }
        return null;
    }

    private boolean isSelected(Region region) {
        return region != null && region.getId() != 0;
    }
}
